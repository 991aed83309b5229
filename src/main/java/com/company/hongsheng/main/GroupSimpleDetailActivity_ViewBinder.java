package com.company.hongsheng.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GroupSimpleDetailActivity_ViewBinder implements ViewBinder<GroupSimpleDetailActivity> {
  @Override public Unbinder bind(Finder finder, GroupSimpleDetailActivity target, Object source) {
    return new GroupSimpleDetailActivityBinding<>(target, finder, source);
  }
}
