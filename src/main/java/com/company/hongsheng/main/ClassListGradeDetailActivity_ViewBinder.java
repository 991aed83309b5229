/*
 * ButterKnife view binder for ClassListGradeDetailActivity: bind casts the target to that activity
 * and delegates to bindGradeDetailActivity, which returns a new
 * ClassListGradeDetailActivityBinding as the Unbinder.
 */
package com.company.hongsheng.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassListGradeDetailActivity_ViewBinder
  implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindGradeDetailActivity(finder, (ClassListGradeDetailActivity) target, source);
  }

  public Unbinder bindGradeDetailActivity(Finder finder, ClassListGradeDetailActivity target,
      Object source) {
    return new ClassListGradeDetailActivityBinding<>(target, finder, source);
  }
}
