/*
 * Lets ButterKnife bind a ClassNoticeStaffActivity. bind delegates to createUnbinder, which builds
 * a ClassNoticeStaffActivityBinding from the target, finder and source, and that binding is
 * returned as the Unbinder.
 */
package com.company.hongsheng.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassNoticeStaffActivity_ViewBinder implements ViewBinder<ClassNoticeStaffActivity> {
  @Override public Unbinder bind(Finder finder, ClassNoticeStaffActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, ClassNoticeStaffActivity target, Object source) {
    return new ClassNoticeStaffActivityBinding<>(target, finder, source);
  }
}
