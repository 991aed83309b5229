/*
 * On the first page it swaps the list for the network-error panel, otherwise it posts handler
 * message 1; onLoadFinished runs either way.
 */
package com.company.hongsheng.main;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Shows the error state on the first page or reports a failed page load.
 */
class ClassNoticeStaffErrorListener implements Response.ErrorListener {
    final ClassNoticeStaffActivity activity;

    ClassNoticeStaffErrorListener(ClassNoticeStaffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        System.out.println("response="+error.getMessage());
        // This tests page == 1 exactly, while the response listener treats page <= 1 as the first
        // page, so a page of 0 goes to the handler branch here.
        if (activity.page == 1) {
            activity.mSwipeLayout.setVisibility(View.GONE);
            activity.refresh_btn.setVisibility(View.GONE);
            activity.no_net_text.setVisibility(View.VISIBLE);
            activity.no_net_text.setText(activity.getString(R.string.network_error));
            activity.no_network.setVisibility(View.VISIBLE);
        } else {
            activity.handler.sendEmptyMessage(1);
        }
        activity.onLoadFinished();
    }
}
