/*
 * Handles a failed grade list request by hiding the list, showing the no-network panel with the
 * network error text but without its refresh button, and then hiding the loading indicator.
 */
package com.company.hongsheng.main;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class GradeListErrorListener implements Response.ErrorListener {
    final ClassListGradeActivity activity;

    GradeListErrorListener(ClassListGradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.mSwipeLayout.setVisibility(View.GONE);
        activity.refresh_btn.setVisibility(View.GONE);
        activity.no_net_text.setVisibility(View.VISIBLE);
        activity.no_net_text.setText(activity.getString(R.string.network_error));
        activity.no_network.setVisibility(View.VISIBLE);
        activity.hideLoading();
    }
}
