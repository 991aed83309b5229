/*
 * Lets ButterKnife bind an EditMobileActivity. bind delegates to createUnbinder, which builds an
 * EditMobileActivityBinding from the target, finder and source and returns it as the Unbinder.
 */
package com.company.hongsheng.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditMobileActivity_ViewBinder implements ViewBinder<EditMobileActivity> {
  @Override public Unbinder bind(Finder finder, EditMobileActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, EditMobileActivity target, Object source) {
    return new EditMobileActivityBinding<>(target, finder, source);
  }
}
