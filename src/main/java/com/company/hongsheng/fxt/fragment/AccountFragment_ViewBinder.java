/*
 * Returns an AccountFragmentUnbinder built from the target, finder and source, as ButterKnife's
 * binder for AccountFragment.
 */
package com.company.hongsheng.fxt.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AccountFragment_ViewBinder implements ViewBinder<AccountFragment> {
  @Override
  public Unbinder bind(Finder finder, final AccountFragment target, Object source) {
    return new AccountFragmentUnbinder<>(target, finder, source);
  }

}
