/*
 * Gives ButterKnife a binder for SuggestActivity. bind passes to bindActivity, which returns a
 * SuggestBinder built from the target, finder and source.
 */
package com.company.hongsheng.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SuggestActivity_ViewBinder
    implements ViewBinder<SuggestActivity> {
  @Override public Unbinder bind(Finder finder, SuggestActivity target,
      Object source) {
    return bindActivity(finder, target, source);
  }

  
  public Unbinder bindActivity(Finder finder, SuggestActivity target,
      Object source) {
    return new SuggestBinder<>(target, finder, source);
  }
}
