/*
 * Lets ButterKnife bind a ContactDetailActivity. bind delegates to createUnbinder, which builds a
 * ContactDetailActivityBinding from the target, finder and source and returns it as the Unbinder.
 */
package com.company.hongsheng.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ContactDetailActivity_ViewBinder implements ViewBinder<ContactDetailActivity> {
  @Override public Unbinder bind(Finder finder, ContactDetailActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, ContactDetailActivity target, Object source) {
    return new ContactDetailActivityBinding<>(target, finder, source);
  }
}
