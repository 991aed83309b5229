/*
 * Gives ButterKnife a binder for WebViewActivity. bind passes to bindActivity, which returns a
 * WebViewBinder built from the target, finder and source.
 */
package com.company.hongsheng.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WebViewActivity_ViewBinder
    implements ViewBinder<WebViewActivity> {
  @Override public Unbinder bind(Finder finder, WebViewActivity target,
      Object source) {
    return bindActivity(finder, target, source);
  }

  
  public Unbinder bindActivity(Finder finder, WebViewActivity target,
      Object source) {
    return new WebViewBinder<>(target, finder, source);
  }
}
