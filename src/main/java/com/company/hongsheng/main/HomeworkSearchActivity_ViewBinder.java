/*
 * ButterKnife view binder for HomeworkSearchActivity: bind returns a new
 * HomeworkSearchActivityBinding as the Unbinder.
 */
package com.company.hongsheng.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeworkSearchActivity_ViewBinder implements ViewBinder<HomeworkSearchActivity> {
  @Override
  public Unbinder bind(Finder finder, HomeworkSearchActivity target, Object source) {
    return new HomeworkSearchActivityBinding<>(target, finder, source);
  }
}
