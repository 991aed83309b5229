/*
 * Handles a failed notice list request by choosing, from the page number, which views to change,
 * and hides loading afterwards in both cases.
 */
package com.company.hongsheng.main;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class NoticeErrorListener implements Response.ErrorListener {
    final ClassNoticeActivity activity;

    NoticeErrorListener(ClassNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        System.out.println("response=" + error.getMessage());

        // On the first page there is no list to keep, so it is swapped for the network error
        // panel; on later pages only the handler gets message 1 and the loaded notices stay.
        if (activity.page == 1) {
            activity.mSwipeLayout.setVisibility(View.GONE);
            activity.refresh_btn.setVisibility(View.GONE);
            activity.no_net_text.setVisibility(View.VISIBLE);
            activity.no_net_text.setText(activity
                    .getString(R.string.network_error));
            activity.no_network.setVisibility(View.VISIBLE);
        } else {
            activity.handler.sendEmptyMessage(1);
        }

        activity.hideLoading();
    }
}
