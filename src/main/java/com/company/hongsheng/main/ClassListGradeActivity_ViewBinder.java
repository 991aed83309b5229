/*
 * Butter Knife binder for ClassListGradeActivity: bind casts the target and delegates to
 * bindActivity, which returns a new ClassListGradeActivityBinding as the Unbinder.
 */
package com.company.hongsheng.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassListGradeActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(final Finder finder, final Object target, Object source) {
    // The cast throws ClassCastException if the target is any other type.
    return bindActivity(finder, (ClassListGradeActivity) target, source);
  }

  public Unbinder bindActivity(final Finder finder, ClassListGradeActivity target, Object source) {
    return new ClassListGradeActivityBinding<>(target, finder, source);
  }
}
