/*
 * Lets ButterKnife bind an AccountActivity by returning a new AccountActivityBinding made from the
 * target, finder and source.
 */
package com.company.hongsheng.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AccountActivity_ViewBinder implements ViewBinder<AccountActivity> {
  @Override
  public Unbinder bind(Finder finder, AccountActivity target, Object source) {
    return new AccountActivityBinding<>(target, finder, source);
  }
}
