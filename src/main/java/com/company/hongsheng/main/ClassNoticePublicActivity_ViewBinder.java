/*
 * ButterKnife view binder for ClassNoticePublicActivity: bind delegates to
 * bindPublicActivity, which returns a new ClassNoticePublicActivityBinding as the Unbinder.
 */
package com.company.hongsheng.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassNoticePublicActivity_ViewBinder
  implements ViewBinder<ClassNoticePublicActivity> {
  @Override
  public Unbinder bind(Finder finder, ClassNoticePublicActivity target, Object source) {
    return bindPublicActivity(finder, target, source);
  }

  public Unbinder bindPublicActivity(Finder finder, ClassNoticePublicActivity target,
      Object source) {
    return new ClassNoticePublicActivityBinding<>(target, finder, source);
  }
}
