/*
 * ButterKnife view binder for GroupsActivity: bind hands the target, finder and source to a new
 * GroupsActivityBinding and returns it as the Unbinder.
 */
package com.company.hongsheng.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GroupsActivity_ViewBinder implements ViewBinder<GroupsActivity> {
  @Override public Unbinder bind(Finder finder, GroupsActivity target, Object source) {
    return new GroupsActivityBinding<>(target, finder, source);
  }
}
