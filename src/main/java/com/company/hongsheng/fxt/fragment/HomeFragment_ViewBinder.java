/*
 * Returns a HomeFragmentUnbinder built from the target, finder and source, as ButterKnife's binder
 * for HomeFragment.
 */
package com.company.hongsheng.fxt.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeFragment_ViewBinder implements ViewBinder<HomeFragment> {
  @Override
  public Unbinder bind(Finder finder, final HomeFragment target, Object source) {
    return new HomeFragmentUnbinder<>(target, finder, source);
  }

}
