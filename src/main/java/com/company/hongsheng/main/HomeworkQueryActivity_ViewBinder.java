/*
 * ButterKnife view binder for HomeworkQueryActivity: bind returns a new
 * HomeworkQueryActivityBinding as the Unbinder.
 */
package com.company.hongsheng.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeworkQueryActivity_ViewBinder implements ViewBinder<HomeworkQueryActivity> {
  @Override
  public Unbinder bind(Finder finder, HomeworkQueryActivity target, Object source) {
    return new HomeworkQueryActivityBinding<>(target, finder, source);
  }
}
