/*
 * Retries loading scores: a click puts the footer back into Loading and calls loadScores without
 * changing page, so the same page is requested again.
 */
package com.company.hongsheng.main;

import android.view.View;

import com.company.hongsheng.fxt.recyclerview.LoadingFooter.LoadingFooterState;
import com.company.hongsheng.fxt.recyclerview.RecyclerViewStateUtils;

class RetryClickListener implements View.OnClickListener {
    final ClassListGradeDetailActivity activity;

    RetryClickListener(ClassListGradeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 第一步就是set State为Loading
        RecyclerViewStateUtils.setFooterViewState(activity.context,
                activity.list, 10, LoadingFooterState.Loading,
                null);

        activity.loadScores();
    }
}
