/*
 * Volley error callback that ignores the VolleyError's details and calls showNetworkError on its
 * AttendanceDetailActivity for any failed request.
 */
package com.company.hongsheng.main;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AttendanceDetailErrorListener implements Response.ErrorListener {
    final AttendanceDetailActivity activity;
    AttendanceDetailErrorListener(AttendanceDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        activity.showNetworkError();
    }
}
