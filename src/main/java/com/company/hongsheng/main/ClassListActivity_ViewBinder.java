/*
 * Butter Knife binder for ClassListActivity: bind casts the target and delegates to bindActivity,
 * which creates the ClassListActivity_ViewBinding returned as the Unbinder.
 */
package com.company.hongsheng.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassListActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(final Finder finder, final Object target, Object source) {
    return bindActivity(finder, (ClassListActivity) target, source);
  }

  public Unbinder bindActivity(final Finder finder, ClassListActivity target, Object source) {
    return new ClassListActivity_ViewBinding<>(target, finder, source);
  }
}
