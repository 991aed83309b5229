/*
 * When a request for AttendanceQueryActivity fails, only calls hideLoading; any progress dialog is
 * left as it is.
 */
package com.company.hongsheng.main;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AttendanceStudentsErrorListener implements Response.ErrorListener {

    final AttendanceQueryActivity activity;

    AttendanceStudentsErrorListener(AttendanceQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.hideLoading();
    }
}
