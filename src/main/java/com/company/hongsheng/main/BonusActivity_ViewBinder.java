/*
 * Binds BonusActivity's views for ButterKnife. It returns a new BonusActivity_ViewBinding built
 * from the target, finder and source, which serves as the Unbinder.
 */
package com.company.hongsheng.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BonusActivity_ViewBinder implements ViewBinder<com.company.hongsheng.main.BonusActivity> {
  @Override public Unbinder bind(final Finder finder, final com.company.hongsheng.main.BonusActivity target, Object source) {
    return new BonusActivity_ViewBinding<>(target, finder, source);
  }
}
