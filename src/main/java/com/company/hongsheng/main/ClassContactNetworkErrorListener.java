/*
 * On a failed contact request, disables the search box and hides the retry button. It then shows
 * the no-network panel with a load-failed, try-again-later message and hides the loading view.
 */
package com.company.hongsheng.main;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ClassContactNetworkErrorListener implements Response.ErrorListener {
    final ClassContactActivity activity;
    ClassContactNetworkErrorListener(ClassContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.query.setEnabled(false);
        activity.refresh_btn.setVisibility(View.GONE);
        activity.no_net_text.setVisibility(View.VISIBLE);
        activity.no_net_text.setText("加载出错，请稍后重试...");
        activity.no_network.setVisibility(View.VISIBLE);
        activity.hideLoading();
    }
}
