/*
 * Loads the next notice page when the list is scrolled near its end, unless the footer shows a
 * request in progress or a network error. It compares the notices already in dataList with the
 * server total set by NoticeListListener: below the total it shows a Loading footer, advances page
 * and calls loadData, otherwise it shows TheEnd.
 */
package com.company.hongsheng.main;

import android.util.Log;
import android.view.View;

import com.company.hongsheng.fxt.recyclerview.EndlessRecyclerOnScrollListener;
import com.company.hongsheng.fxt.recyclerview.LoadingFooter.LoadingFooterState;
import com.company.hongsheng.fxt.recyclerview.RecyclerViewStateUtils;

class NoticeScrollListener extends EndlessRecyclerOnScrollListener {
    final ClassNoticeActivity activity;

    NoticeScrollListener(ClassNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadNextPage(View view) {
        super.onLoadNextPage(view);

        LoadingFooterState state = RecyclerViewStateUtils
                .getFooterViewState(activity.list);

        if (state == LoadingFooterState.Loading) {
            Log.d("@Cundong",
                    "the state is Loading, just wait..");
            return;

        }

        if (state == LoadingFooterState.NetWorkError) {
            Log.d("@Cundong",
                    "the state is NetWorkError, just wait..");
            return;

        }

        activity.currentCount = activity.dataList.size();
        if (activity.currentCount < activity.total) {
            RecyclerViewStateUtils.setFooterViewState(activity.context,
                    activity.list, 10, LoadingFooterState.Loading,
                    null);
            // page must rise before loadData so the request asks for the following page;
            // NoticeListListener then appends, because page is above 1.
            activity.page++;
            activity.loadData();
        } else {

            RecyclerViewStateUtils.setFooterViewState(activity.context,
                    activity.list, 10, LoadingFooterState.TheEnd,
                    null);
        }
    }
}
