/*
 * Loads the next page of scores when the list scrolls to its end. It does nothing while the footer
 * shows Loading or NetWorkError. Otherwise it compares the number of scores held so far with the
 * server's total, and either requests the next page or marks the footer as TheEnd.
 */
package com.company.hongsheng.main;

import android.util.Log;
import android.view.View;

import com.company.hongsheng.fxt.recyclerview.EndlessRecyclerOnScrollListener;
import com.company.hongsheng.fxt.recyclerview.LoadingFooter;
import com.company.hongsheng.fxt.recyclerview.RecyclerViewStateUtils;

class GradesClassDetailScrollListener extends EndlessRecyclerOnScrollListener {

    final GradesClassDetailActivity activity;

    GradesClassDetailScrollListener(GradesClassDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadNextPage(View view) {
        super.onLoadNextPage(view);
        LoadingFooter.LoadingFooterState state = RecyclerViewStateUtils
                .getFooterViewState(activity.list);
        if (state == LoadingFooter.LoadingFooterState.Loading) {
            Log.d("@Lorin", "the state is Loading, just wait..");
            return;
        } else if (state == LoadingFooter.LoadingFooterState.NetWorkError) {
            Log.d("@Lorin", "the state is NetWorkError, just wait..");
            return;
        }
        // Example: with a total of 25 and 20 rows loaded, 20 < 25, so page goes from 2 to 3 and
        // loadScores runs; once 25 rows are held, the footer turns to TheEnd.
        activity.loadedCount = activity.scores.size();
        // loading more
        if (activity.loadedCount < activity.totalCount) {
            RecyclerViewStateUtils.setFooterViewState(activity.context, activity.list,
                    10, LoadingFooter.LoadingFooterState.Loading, null);

            // The page is raised before the request, so loadScores must read page to fetch the new
            // one.
            activity.page++;
            activity.loadScores();
        } else {
            // the end
            RecyclerViewStateUtils.setFooterViewState(activity.context, activity.list,
                    10, LoadingFooter.LoadingFooterState.TheEnd, null);
        }
    }
}
