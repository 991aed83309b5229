/*
 * ButterKnife view binder for SchoolNoticeActivity: bind calls createUnbinder, which returns a
 * SchoolNoticeBinder built from the target, finder and source as the Unbinder.
 */
package com.company.hongsheng.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SchoolNoticeActivity_ViewBinder implements ViewBinder<SchoolNoticeActivity> {
  @Override
  public Unbinder bind(Finder finder, SchoolNoticeActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder,
      SchoolNoticeActivity target, Object source) {
    return new SchoolNoticeBinder<>(target, finder, source);
  }
}
