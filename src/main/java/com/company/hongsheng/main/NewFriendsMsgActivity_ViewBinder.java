package com.company.hongsheng.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/** Lets ButterKnife bind a NewFriendsMsgActivity through the hand-written NewFriendsMsgActivityBinder. */
public final class NewFriendsMsgActivity_ViewBinder implements ViewBinder<NewFriendsMsgActivity> {
  @Override
  public Unbinder bind(Finder finder, NewFriendsMsgActivity target, Object source) {
    return new NewFriendsMsgActivityBinder<>(target, finder, source);
  }
}
