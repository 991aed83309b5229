/*
 * Handles a failed article list request for HomeFragment.
 */
package com.company.hongsheng.fxt.fragment;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.company.hongsheng.fxt.recyclerview.HeaderAndFooterRecyclerViewAdapter;

class HomeErrorListener implements Response.ErrorListener {
    final HomeFragment fragment;

    HomeErrorListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        System.out.println("response=" + error.getMessage());
        // On the first page, a failure leaves only the header visible: notices are cleared, a new
        // header wrapper adapter is installed and the loading view is hidden. On later pages the
        // loaded list stays as it is, and message code 1 goes to messageHandler instead.
        if (fragment.page == 1) {
            fragment.noticeAdapter.setNotices(null);
            fragment.headerFooterAdapter = new HeaderAndFooterRecyclerViewAdapter(
                    fragment.noticeAdapter);
            fragment.headerFooterAdapter.addHeaderView(fragment.headView);
            fragment.list.setAdapter(fragment.headerFooterAdapter);
            fragment.loading_view.setVisibility(View.GONE);
        } else {
            fragment.messageHandler.sendEmptyMessage(1);
        }
    }
}
