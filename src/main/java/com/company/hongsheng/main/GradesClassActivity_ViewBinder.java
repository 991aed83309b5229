/*
 * Supplies GradesClassActivity's binding step: bind delegates to createUnbinder, which returns a
 * GradesClassActivityBinding built from the target, finder and source as the Unbinder.
 */
package com.company.hongsheng.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GradesClassActivity_ViewBinder implements ViewBinder<GradesClassActivity> {
  @Override
  public Unbinder bind(Finder finder, GradesClassActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, GradesClassActivity target, Object source) {
    return new GradesClassActivityBinding<>(target, finder, source);
  }
}
