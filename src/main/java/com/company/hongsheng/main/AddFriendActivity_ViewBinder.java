package com.company.hongsheng.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/** Lets ButterKnife bind a AddFriendActivity through the hand-written AddFriendBinder. */
public final class AddFriendActivity_ViewBinder implements ViewBinder<AddFriendActivity> {
  @Override
  public Unbinder bind(Finder finder, AddFriendActivity target, Object source) {
    return new AddFriendBinder<>(target, finder, source);
  }
}
