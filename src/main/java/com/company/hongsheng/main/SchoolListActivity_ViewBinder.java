/*
 * ButterKnife view binder for SchoolListActivity: bind delegates to createUnbinder, which returns
 * a SchoolListBinding built from the target, finder and source as the Unbinder.
 */
package com.company.hongsheng.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SchoolListActivity_ViewBinder implements ViewBinder<SchoolListActivity> {
  @Override
  public Unbinder bind(Finder finder, SchoolListActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder,
      SchoolListActivity target, Object source) {
    return new SchoolListBinding<>(target, finder, source);
  }
}
