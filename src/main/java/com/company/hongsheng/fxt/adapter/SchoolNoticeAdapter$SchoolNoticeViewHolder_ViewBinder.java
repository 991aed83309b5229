/*
 * Supplies ButterKnife with the binding for SchoolNoticeAdapter.SchoolNoticeViewHolder: bind hands
 * the finder, holder and source to a new SchoolNoticeViewBinder, which is returned as that
 * holder's Unbinder.
 */
package com.company.hongsheng.fxt.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SchoolNoticeAdapter$SchoolNoticeViewHolder_ViewBinder implements ViewBinder<SchoolNoticeAdapter.SchoolNoticeViewHolder> {
    @Override
    public Unbinder bind(Finder finder, SchoolNoticeAdapter.SchoolNoticeViewHolder target, Object source) {
        return createUnbinder(finder, target, source);
    }

    @SuppressWarnings("unchecked")
    public Unbinder createUnbinder(Finder finder, SchoolNoticeAdapter.SchoolNoticeViewHolder target, Object source) {
        return new SchoolNoticeViewBinder(target, finder, source);
    }
}
