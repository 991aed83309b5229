/*
 * Gives ButterKnife a binder for StudentListActivity. bind passes straight to bindActivity, which
 * returns a StudentListBinder built from the target, finder and source.
 */
package com.company.hongsheng.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StudentListActivity_ViewBinder
    implements ViewBinder<StudentListActivity> {
  @Override public Unbinder bind(Finder finder, StudentListActivity target,
      Object source) {
    return bindActivity(finder, target, source);
  }

  
  public Unbinder bindActivity(Finder finder, StudentListActivity target,
      Object source) {
    return new StudentListBinder<>(target, finder, source);
  }
}
