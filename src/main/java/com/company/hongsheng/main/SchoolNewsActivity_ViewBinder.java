/*
 * ButterKnife view binder for SchoolNewsActivity: bind forwards to createUnbinder, which returns a
 * SchoolNewsBinding made from the target, finder and source.
 */
package com.company.hongsheng.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SchoolNewsActivity_ViewBinder implements ViewBinder<SchoolNewsActivity> {
  @Override
  public Unbinder bind(Finder finder, SchoolNewsActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder,
      SchoolNewsActivity target, Object source) {
    return new SchoolNewsBinding<>(target, finder, source);
  }
}
