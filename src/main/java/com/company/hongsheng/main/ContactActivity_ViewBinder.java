/*
 * Lets ButterKnife bind a ContactActivity. bind delegates to createUnbinder, which builds a
 * ContactActivityBinding from the target, finder and source and returns it as the Unbinder.
 */
package com.company.hongsheng.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ContactActivity_ViewBinder implements ViewBinder<ContactActivity> {
  @Override public Unbinder bind(Finder finder, ContactActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, ContactActivity target, Object source) {
    return new ContactActivityBinding<>(target, finder, source);
  }
}
