/*
 * Click handler that puts the list footer back into Loading and reloads. page is not changed here,
 * so the same page is requested again, unlike HomeScrollListener, which advances it first.
 */
package com.company.hongsheng.fxt.fragment;

import android.view.View;

import com.company.hongsheng.fxt.recyclerview.LoadingFooter;
import com.company.hongsheng.fxt.recyclerview.RecyclerViewStateUtils;

class HomeRetryClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    HomeRetryClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        RecyclerViewStateUtils.setFooterViewState(fragment.activity,
                fragment.list, 10, LoadingFooter.LoadingFooterState.Loading, null);
        fragment.loadArticleList();
    }
}
