/*
 * When a Volley request for AttendanceQueryActivity fails, closes the activity's progress dialog
 * if it exists and is showing; nothing else changes.
 */
package com.company.hongsheng.main;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AttendanceDismissErrorListener implements Response.ErrorListener {

    final AttendanceQueryActivity activity;

    AttendanceDismissErrorListener(AttendanceQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        if (activity.progressDialog != null && activity.progressDialog.isShowing())
            activity.progressDialog.dismiss();
    }
}
