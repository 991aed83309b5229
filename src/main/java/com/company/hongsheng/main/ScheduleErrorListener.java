/*
 * On a failed schedule request, only dismisses the class list activity's loading dialog, with no
 * message to the user.
 */
package com.company.hongsheng.main;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ScheduleErrorListener implements Response.ErrorListener {
    final ClassListActivity activity;
    ScheduleErrorListener(ClassListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loadingDialog.dismiss();
    }
}
