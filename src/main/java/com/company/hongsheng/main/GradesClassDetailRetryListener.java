/*
 * Retries loading scores on a tap. It puts the list's footer back into the Loading state and calls
 * loadScores again, without changing the page number here.
 */
package com.company.hongsheng.main;

import android.view.View;

import com.company.hongsheng.fxt.recyclerview.LoadingFooter;
import com.company.hongsheng.fxt.recyclerview.RecyclerViewStateUtils;

class GradesClassDetailRetryListener implements View.OnClickListener {

    final GradesClassDetailActivity activity;

    GradesClassDetailRetryListener(GradesClassDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Setting Loading first also makes the scroll listener ignore scroll-triggered loads until
        // the footer state changes.
        RecyclerViewStateUtils.setFooterViewState(activity.context, activity.list, 10,
                LoadingFooter.LoadingFooterState.Loading, null);
        activity.loadScores();
    }
}
