/*
 * Handles a failed score request: it prints the error's message, calls hideLoading, and sends
 * empty message 1 to the activity's handler, which decides what the failure shows.
 */
package com.company.hongsheng.main;

import com.android.volley.VolleyError;

class GradesClassDetailErrorListener implements com.android.volley.Response.ErrorListener {

    final GradesClassDetailActivity activity;

    GradesClassDetailErrorListener(GradesClassDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        System.out.println("response=" + error.getMessage());
        activity.hideLoading();
        activity.messageHandler.sendEmptyMessage(1);
    }
}
