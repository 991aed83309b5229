package com.company.hongsheng.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PublicGroupsActivity_ViewBinder implements ViewBinder<PublicGroupsActivity> {
  @Override public Unbinder bind(Finder finder, PublicGroupsActivity target, Object source) {
    return new PublicGroupsBinding<>(target, finder, source);
  }
}
