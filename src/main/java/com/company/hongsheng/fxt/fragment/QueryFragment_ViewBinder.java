/*
 * ButterKnife entry point for QueryFragment. bind delegates to createUnbinder, whose
 * QueryFragmentUnbinder constructor performs all the view lookups and is returned for the later
 * unbind.
 */
package com.company.hongsheng.fxt.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QueryFragment_ViewBinder implements ViewBinder<QueryFragment> {
  @Override
  public Unbinder bind(Finder finder, QueryFragment target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, QueryFragment target, Object source) {
    return new QueryFragmentUnbinder<>(target, finder, source);
  }
}
