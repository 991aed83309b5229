/*
 * Drives paged loading of school notices when the list is scrolled to its end. While the footer
 * shows Loading or NetWorkError, nothing new is requested, which keeps a second request from
 * starting. Otherwise the number of loaded notices decides between asking for the next page and
 * marking the footer TheEnd.
 */
package com.company.hongsheng.main;

import android.util.Log;
import android.view.View;

import com.company.hongsheng.fxt.recyclerview.EndlessRecyclerOnScrollListener;
import com.company.hongsheng.fxt.recyclerview.LoadingFooter;
import com.company.hongsheng.fxt.recyclerview.RecyclerViewStateUtils;

class SchoolNoticeScrollListener extends EndlessRecyclerOnScrollListener {
    final SchoolNoticeActivity schoolNoticeActivity;

    SchoolNoticeScrollListener(SchoolNoticeActivity schoolNoticeActivity) {
        this.schoolNoticeActivity = schoolNoticeActivity;
    }

    @Override
    public void onLoadNextPage(View view) {
        super.onLoadNextPage(view);
        LoadingFooter.LoadingFooterState state = RecyclerViewStateUtils.getFooterViewState(this.schoolNoticeActivity.list);
        if (state == LoadingFooter.LoadingFooterState.Loading) {
            Log.d("@LoadMore", "the state is Loading, just wait..");
        } else if (state == LoadingFooter.LoadingFooterState.NetWorkError) {
            Log.d("@LoadMore", "the state is NetWorkError, just wait..");
        } else {
            // A further page is requested only while fewer notices than the total are loaded.
            this.schoolNoticeActivity.loadedCount = this.schoolNoticeActivity.noticeList.size();
            // Example: with 20 of 35 notices loaded, page goes up by one and the next request
            // starts; at 35 of 35 the footer shows TheEnd.
            if (this.schoolNoticeActivity.loadedCount < this.schoolNoticeActivity.total) {
                RecyclerViewStateUtils.setFooterViewState(this.schoolNoticeActivity.activity, this.schoolNoticeActivity.list, 10, LoadingFooter.LoadingFooterState.Loading, null);
                this.schoolNoticeActivity.page++;
                this.schoolNoticeActivity.requestNotices();
                return;
            }
            // Reached once the loaded count is at or above total, which includes a total of zero.
            RecyclerViewStateUtils.setFooterViewState(this.schoolNoticeActivity.activity, this.schoolNoticeActivity.list, 10, LoadingFooter.LoadingFooterState.TheEnd, null);
        }
    }
}
