/*
 * Handles a failed notice request. On page 1 nothing loaded needs keeping, so it hides the list
 * and shows the no-network panel with the network_error string. On any other page it sends message
 * 1 to the activity's handler and keeps the notices already shown. updateViewState runs in both
 * cases.
 */
package com.company.hongsheng.main;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SchoolNoticeErrorListener implements Response.ErrorListener {
    final SchoolNoticeActivity schoolNoticeActivity;

    SchoolNoticeErrorListener(SchoolNoticeActivity schoolNoticeActivity) {
        this.schoolNoticeActivity = schoolNoticeActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        System.out.println("response=" + volleyError.getMessage());
        if (this.schoolNoticeActivity.page == 1) {
            this.schoolNoticeActivity.mSwipeLayout.setVisibility(View.GONE);
            this.schoolNoticeActivity.refresh_btn.setVisibility(View.GONE);
            this.schoolNoticeActivity.no_net_text.setVisibility(View.VISIBLE);
            this.schoolNoticeActivity.no_net_text.setText(this.schoolNoticeActivity.getString(R.string.network_error));
            this.schoolNoticeActivity.no_network.setVisibility(View.VISIBLE);
        } else {
            this.schoolNoticeActivity.handler.sendEmptyMessage(1);
        }
        this.schoolNoticeActivity.updateViewState();
    }
}
