/*
 * Gives ButterKnife a binder for UserProfileActivity. bind passes to bindActivity, which returns a
 * UserProfileBinder built from the target, finder and source.
 */
package com.company.hongsheng.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserProfileActivity_ViewBinder
    implements ViewBinder<UserProfileActivity> {
  @Override public Unbinder bind(Finder finder, UserProfileActivity target,
      Object source) {
    return bindActivity(finder, target, source);
  }

  
  public Unbinder bindActivity(Finder finder, UserProfileActivity target,
      Object source) {
    return new UserProfileBinder<>(target, finder, source);
  }
}
