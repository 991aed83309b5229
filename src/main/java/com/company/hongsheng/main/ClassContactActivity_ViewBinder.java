/*
 * Butter Knife binder for ClassContactActivity: bind casts the target and delegates to
 * bindActivity, which returns a ClassContactActivity_ViewBinding as the Unbinder.
 */
package com.company.hongsheng.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassContactActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(final Finder finder, final Object target, Object source) {
    // The cast throws ClassCastException if the target is any other type.
    return bindActivity(finder, (ClassContactActivity) target, source);
  }

  public Unbinder bindActivity(final Finder finder, ClassContactActivity target, Object source) {
    return new ClassContactActivity_ViewBinding<>(target, finder, source);
  }
}
