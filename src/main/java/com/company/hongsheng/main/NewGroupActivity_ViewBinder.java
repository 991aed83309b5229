package com.company.hongsheng.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewGroupActivity_ViewBinder implements ViewBinder<NewGroupActivity> {
  @Override public Unbinder bind(Finder finder, NewGroupActivity target, Object source) {
    return new NewGroupActivityBinder<>(target, finder, source);
  }
}
