/*
 * Retries a failed page load when its view is clicked.
 */
package com.company.hongsheng.main;

import android.view.View;

import com.company.hongsheng.fxt.recyclerview.LoadingFooter;
import com.company.hongsheng.fxt.recyclerview.RecyclerViewStateUtils;

/**
 * Retries loading after a failed page.
 */
class ClassNoticeStaffRetryListener implements View.OnClickListener {
    final ClassNoticeStaffActivity activity;

    ClassNoticeStaffRetryListener(ClassNoticeStaffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The footer is set to Loading before loadData so the scroll listener's Loading check
        // blocks a second request; page is left as is, so the page that failed is requested again.
        RecyclerViewStateUtils.setFooterViewState(activity.context, activity.list, 10, LoadingFooter.LoadingFooterState.Loading, null);
        activity.loadData();
    }
}
