/*
 * ButterKnife view binder for ClassNoticeActivity: bind delegates to
 * bindNoticeActivity, which returns a new ClassNoticeActivityBinding as the Unbinder.
 */
package com.company.hongsheng.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassNoticeActivity_ViewBinder
  implements ViewBinder<ClassNoticeActivity> {
  @Override
  public Unbinder bind(Finder finder, ClassNoticeActivity target, Object source) {
    return bindNoticeActivity(finder, target, source);
  }

  public Unbinder bindNoticeActivity(Finder finder, ClassNoticeActivity target, Object source) {
    return new ClassNoticeActivityBinding<>(target, finder, source);
  }
}
