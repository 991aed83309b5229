package com.company.hongsheng.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GroupPickContactsActivity_ViewBinder implements ViewBinder<GroupPickContactsActivity> {
  @Override public Unbinder bind(Finder finder, GroupPickContactsActivity target, Object source) {
    return new GroupPickContactsActivityBinding<>(target, finder, source);
  }
}
