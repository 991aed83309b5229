/*
 * Supplies GradesClassDetailActivity's binding step: bind delegates to createUnbinder, which
 * returns a GradesClassDetailActivityBinding built from the target, finder and source as the
 * Unbinder.
 */
package com.company.hongsheng.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GradesClassDetailActivity_ViewBinder implements ViewBinder<GradesClassDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, GradesClassDetailActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, GradesClassDetailActivity target, Object source) {
    return new GradesClassDetailActivityBinding<>(target, finder, source);
  }
}
