/*
 * Loads further news pages when the list reaches its end. It does nothing while the footer is
 * Loading or shows a network error. Otherwise it compares the loaded count with total, and either
 * shows a Loading footer, increments page and requests again, or marks the footer TheEnd.
 */
package com.company.hongsheng.main;

import android.util.Log;
import android.view.View;

import com.company.hongsheng.fxt.recyclerview.EndlessRecyclerOnScrollListener;
import com.company.hongsheng.fxt.recyclerview.LoadingFooter;
import com.company.hongsheng.fxt.recyclerview.RecyclerViewStateUtils;

class SchoolNewsScrollListener extends EndlessRecyclerOnScrollListener {
    final SchoolNewsActivity schoolNewsActivity;

    SchoolNewsScrollListener(SchoolNewsActivity schoolNewsActivity) {
        this.schoolNewsActivity = schoolNewsActivity;
    }

    @Override
    public void onLoadNextPage(View view) {
        super.onLoadNextPage(view);
        LoadingFooter.LoadingFooterState state = RecyclerViewStateUtils.getFooterViewState(this.schoolNewsActivity.list);
        if (state == LoadingFooter.LoadingFooterState.Loading) {
            Log.d("@Loader", "the state is Loading, just wait..");
        } else if (state == LoadingFooter.LoadingFooterState.NetWorkError) {
            Log.d("@Loader", "the state is NetWorkError, just wait..");
        } else {
            // Example: with newsList holding 20 items and total 35, page is incremented and a
            // request goes out. At 35 of 35, the footer becomes TheEnd and no request is made.
            this.schoolNewsActivity.loadedCount = this.schoolNewsActivity.newsList.size();
            if (this.schoolNewsActivity.loadedCount < this.schoolNewsActivity.total) {
                RecyclerViewStateUtils.setFooterViewState(this.schoolNewsActivity.activity, this.schoolNewsActivity.list, 10, LoadingFooter.LoadingFooterState.Loading, null);
                this.schoolNewsActivity.page++;
                this.schoolNewsActivity.requestArticles();
                return;
            }
            RecyclerViewStateUtils.setFooterViewState(this.schoolNewsActivity.activity, this.schoolNewsActivity.list, 10, LoadingFooter.LoadingFooterState.TheEnd, null);
        }
    }
}
