/*
 * On a failed class list request, hides the swipe list and the retry button. It then shows the
 * no-network panel with the app's network error string and hides the loading view.
 */
package com.company.hongsheng.main;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ClassListErrorListener implements Response.ErrorListener {
    final ClassListActivity activity;
    ClassListErrorListener(ClassListActivity activity) {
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
