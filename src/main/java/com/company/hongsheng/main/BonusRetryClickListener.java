/*
 * Retries a failed bonus load when the footer is tapped: it switches the list footer to the
 * Loading state, then asks the activity to load bonuses again.
 */
package com.company.hongsheng.main;

import android.view.View;

import com.company.hongsheng.fxt.recyclerview.LoadingFooter;
import com.company.hongsheng.fxt.recyclerview.RecyclerViewStateUtils;

//加载失败，重新加载
class BonusRetryClickListener implements View.OnClickListener {
    final BonusActivity activity;
    BonusRetryClickListener(BonusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //重新加载数据，并改变状态为Loading
        RecyclerViewStateUtils.setFooterViewState(activity.context, activity.list, 10, LoadingFooter.LoadingFooterState.Loading, null);
        // The page number is left unchanged, so the same page is requested again.
        activity.loadBonus();
    }
}
