/*
 * Binds AttendanceQueryActivity's views for ButterKnife. It returns a new
 * AttendanceQueryActivityUnbinder built from the target, finder and source, which serves as the
 * Unbinder.
 */
package com.company.hongsheng.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AttendanceQueryActivity_ViewBinder implements ViewBinder<com.company.hongsheng.main.AttendanceQueryActivity> {
  @Override public Unbinder bind(final Finder finder, final com.company.hongsheng.main.AttendanceQueryActivity target, Object source) {
    return new AttendanceQueryActivityUnbinder<>(target, finder, source);
  }
}
