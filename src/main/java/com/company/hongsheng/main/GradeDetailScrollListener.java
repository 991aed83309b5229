/*
 * Loads the next page of scores when the RecyclerView nears its end. The footer state gates the
 * request, and the count of loaded scores against the server total decides between fetching
 * another page and showing the end footer. It reads and writes the activity's scores, loadedCount,
 * totalCount and page, which ScoreListListener fills in as pages arrive.
 */
package com.company.hongsheng.main;

import android.util.Log;
import android.view.View;

import com.company.hongsheng.fxt.recyclerview.EndlessRecyclerOnScrollListener;
import com.company.hongsheng.fxt.recyclerview.LoadingFooter.LoadingFooterState;
import com.company.hongsheng.fxt.recyclerview.RecyclerViewStateUtils;

class GradeDetailScrollListener extends EndlessRecyclerOnScrollListener {
    final ClassListGradeDetailActivity activity;

    GradeDetailScrollListener(ClassListGradeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadNextPage(View view) {
        super.onLoadNextPage(view);

        LoadingFooterState state = RecyclerViewStateUtils
                .getFooterViewState(activity.list);

        // A Loading footer means a request is in flight; returning here keeps further scrolling
        // from asking for the same page again.
        if (state == LoadingFooterState.Loading) {
            Log.d("@Cundong",
                    "the state is Loading, just wait..");
            return;

        }

        // After a failure, scrolling alone does not send another request; the footer keeps its
        // error state.
        if (state == LoadingFooterState.NetWorkError) {
            Log.d("@Cundong",
                    "the state is NetWorkError, just wait..");
            return;

        }

        activity.loadedCount = activity.scores.size();
        // Example: 20 scores loaded of a total of 45 fetches the next page, while 45 of 45 shows
        // TheEnd.
        if (activity.loadedCount < activity.totalCount) {
            RecyclerViewStateUtils.setFooterViewState(activity.context,
                    activity.list, 10, LoadingFooterState.Loading,
                    null);
            // page is raised before loadScores so the request reads the new page number.
            activity.page++;
            activity.loadScores();
        } else {

            RecyclerViewStateUtils.setFooterViewState(activity.context,
                    activity.list, 10, LoadingFooterState.TheEnd,
                    null);
        }
    }
}
