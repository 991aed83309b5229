/*
 * ButterKnife view binder for HomeworkPublicActivity: bind returns a new
 * HomeworkPublicActivityBinding as the Unbinder.
 */
package com.company.hongsheng.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeworkPublicActivity_ViewBinder implements ViewBinder<HomeworkPublicActivity> {
  @Override
  public Unbinder bind(Finder finder, HomeworkPublicActivity target, Object source) {
    return new HomeworkPublicActivityBinding<>(target, finder, source);
  }
}
