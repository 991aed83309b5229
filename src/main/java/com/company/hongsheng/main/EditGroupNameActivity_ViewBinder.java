/*
 * Lets ButterKnife bind an EditGroupNameActivity. bind delegates to createUnbinder, which builds
 * an EditGroupNameActivityBinding from the target, finder and source and returns it as the
 * Unbinder.
 */
package com.company.hongsheng.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditGroupNameActivity_ViewBinder implements ViewBinder<EditGroupNameActivity> {
  @Override public Unbinder bind(Finder finder, EditGroupNameActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, EditGroupNameActivity target, Object source) {
    return new EditGroupNameActivityBinding<>(target, finder, source);
  }
}
