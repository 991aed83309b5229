/*
 * Supplies FriendsActivity's binding step: bind delegates to createUnbinder, which returns a
 * FriendsActivityBinding built from the target, finder and source as the Unbinder.
 */
package com.company.hongsheng.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FriendsActivity_ViewBinder implements ViewBinder<FriendsActivity> {
  @Override
  public Unbinder bind(Finder finder, FriendsActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, FriendsActivity target, Object source) {
    return new FriendsActivityBinding<>(target, finder, source);
  }
}
