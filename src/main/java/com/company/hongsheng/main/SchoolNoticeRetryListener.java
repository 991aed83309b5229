/*
 * On click, sets the notice list's footer to Loading and calls requestNotices again without
 * changing page, so the same page is retried.
 */
package com.company.hongsheng.main;

import android.view.View;

import com.company.hongsheng.fxt.recyclerview.LoadingFooter;
import com.company.hongsheng.fxt.recyclerview.RecyclerViewStateUtils;

class SchoolNoticeRetryListener implements View.OnClickListener {
    final SchoolNoticeActivity schoolNoticeActivity;

    SchoolNoticeRetryListener(SchoolNoticeActivity schoolNoticeActivity) {
        this.schoolNoticeActivity = schoolNoticeActivity;
    }

    @Override
    public void onClick(View v) {
        // The footer is set first, so a scroll in the meantime sees Loading in the scroll listener
        // and sends no second request.
        RecyclerViewStateUtils.setFooterViewState(this.schoolNoticeActivity.activity, this.schoolNoticeActivity.list, 10, LoadingFooter.LoadingFooterState.Loading, null);
        this.schoolNoticeActivity.requestNotices();
    }
}
