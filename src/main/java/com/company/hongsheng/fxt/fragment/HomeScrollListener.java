/*
 * Loads further article pages when the parent EndlessRecyclerOnScrollListener reports that the end
 * of the list was reached. The footer state guards against overlapping requests: while it shows
 * Loading or NetWorkError, nothing new is requested. Otherwise the count of loaded articles is
 * compared with totalCount from the first page response.
 */
package com.company.hongsheng.fxt.fragment;

import android.util.Log;
import android.view.View;

import com.company.hongsheng.fxt.recyclerview.EndlessRecyclerOnScrollListener;
import com.company.hongsheng.fxt.recyclerview.LoadingFooter;
import com.company.hongsheng.fxt.recyclerview.RecyclerViewStateUtils;

class HomeScrollListener extends EndlessRecyclerOnScrollListener {
    final HomeFragment fragment;

    HomeScrollListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadNextPage(View view) {
        super.onLoadNextPage(view);

        LoadingFooter.LoadingFooterState state = RecyclerViewStateUtils.getFooterViewState(fragment.list);
        if (state == LoadingFooter.LoadingFooterState.Loading) {
            Log.d("@Cundong", "the state is Loading, just wait..");
            return;
        }

        if (state == LoadingFooter.LoadingFooterState.NetWorkError) {
            Log.d("@Cundong", "the state is NetWorkError, just wait..");
            return;
        }

        fragment.loadedCount = fragment.articles.size();
        // With totalCount 25 and 20 articles loaded, page advances and the next page is requested;
        // at 25 the footer switches to TheEnd and no request is made.
        if (fragment.loadedCount < fragment.totalCount) {
            // loading more
            RecyclerViewStateUtils.setFooterViewState(fragment.activity,
                    fragment.list, 10, LoadingFooter.LoadingFooterState.Loading, null);

            fragment.page += 1;
            fragment.loadArticleList();
        } else {
            //the end
            RecyclerViewStateUtils.setFooterViewState(fragment.activity,
                    fragment.list, 10, LoadingFooter.LoadingFooterState.TheEnd, null);
        }
    }
}
