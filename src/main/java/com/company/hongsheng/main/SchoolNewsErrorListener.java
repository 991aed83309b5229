/*
 * Handles a failed news request. On page 1 nothing loaded needs keeping, so it hides the list and
 * shows the no-network panel with the network_error string. On any other page it sends message 1
 * to the activity's handler and keeps the items already shown. updateViewState runs in both cases.
 */
package com.company.hongsheng.main;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SchoolNewsErrorListener implements Response.ErrorListener {
    final SchoolNewsActivity schoolNewsActivity;

    SchoolNewsErrorListener(SchoolNewsActivity schoolNewsActivity) {
        this.schoolNewsActivity = schoolNewsActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        System.out.println("response=" + volleyError.getMessage());
        if (this.schoolNewsActivity.page == 1) {
            this.schoolNewsActivity.mSwipeLayout.setVisibility(View.GONE);
            this.schoolNewsActivity.refresh_btn.setVisibility(View.GONE);
            this.schoolNewsActivity.no_net_text.setVisibility(View.VISIBLE);
            this.schoolNewsActivity.no_net_text.setText(this.schoolNewsActivity.getString(R.string.network_error));
            this.schoolNewsActivity.no_network.setVisibility(View.VISIBLE);
        } else {
            this.schoolNewsActivity.handler.sendEmptyMessage(1);
        }
        this.schoolNewsActivity.updateViewState();
    }
}
