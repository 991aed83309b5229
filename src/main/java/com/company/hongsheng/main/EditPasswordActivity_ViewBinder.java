/*
 * Supplies EditPasswordActivity's binding step: bind delegates to createUnbinder, which returns an
 * EditPasswordActivityBinding built from the target, finder and source as the Unbinder.
 */
package com.company.hongsheng.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditPasswordActivity_ViewBinder implements ViewBinder<EditPasswordActivity> {
  @Override
  public Unbinder bind(Finder finder, EditPasswordActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, EditPasswordActivity target, Object source) {
    return new EditPasswordActivityBinding<>(target, finder, source);
  }
}
