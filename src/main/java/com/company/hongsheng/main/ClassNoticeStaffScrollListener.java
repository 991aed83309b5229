/*
 * Pages the notice list as it scrolls to the end: fetches the next page unless a load is running
 * or has failed, and shows the end footer once all items are loaded.
 */
package com.company.hongsheng.main;

import android.util.Log;
import android.view.View;

import com.company.hongsheng.fxt.recyclerview.EndlessRecyclerOnScrollListener;
import com.company.hongsheng.fxt.recyclerview.LoadingFooter;
import com.company.hongsheng.fxt.recyclerview.RecyclerViewStateUtils;

/**
 * Loads the next page or marks the end of the list.
 */
class ClassNoticeStaffScrollListener extends EndlessRecyclerOnScrollListener {
    final ClassNoticeStaffActivity activity;

    ClassNoticeStaffScrollListener(ClassNoticeStaffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadNextPage(View currentView) {
        super.onLoadNextPage(currentView);
        // Loading means a request is in flight and NetWorkError waits for the retry click, which
        // sets the footer to Loading itself; returning here stops duplicate requests.
        LoadingFooter.LoadingFooterState state = RecyclerViewStateUtils.getFooterViewState(activity.list);
        if (state == LoadingFooter.LoadingFooterState.Loading) {
            Log.d("@Sample", "the state is Loading, just wait..");
            return;
        }
        if (state == LoadingFooter.LoadingFooterState.NetWorkError) {
            Log.d("@Sample", "the state is NetWorkError, just wait..");
            return;

        }
        activity.loadedCount = activity.articleList.size();
        // Loaded count against the server total: with total 25, 20 loaded moves to the next page,
        // while 25 loaded shows TheEnd.
        if (activity.loadedCount < activity.total) {
            RecyclerViewStateUtils.setFooterViewState(activity.context, activity.list, 10, LoadingFooter.LoadingFooterState.Loading, null);
            activity.page++;
            activity.loadData();
        } else {
            RecyclerViewStateUtils.setFooterViewState(activity.context, activity.list, 10, LoadingFooter.LoadingFooterState.TheEnd, null);
        }
    }
}
