/*
 * Binds AttendanceDetailActivity's views for ButterKnife. It returns a new
 * AttendanceDetailActivityBinding built from the target, finder and source, which also serves as
 * the Unbinder.
 */
package com.company.hongsheng.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AttendanceDetailActivity_ViewBinder implements ViewBinder<com.company.hongsheng.main.AttendanceDetailActivity> {
  @Override public Unbinder bind(final Finder finder, final com.company.hongsheng.main.AttendanceDetailActivity target, Object source) {
    return new AttendanceDetailActivityBinding<>(target, finder, source);
  }
}
