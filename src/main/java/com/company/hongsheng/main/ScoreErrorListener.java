/*
 * Handles a failed score request by ending the loading state and sending message 1 to the
 * activity's handler, whatever page was asked for; scores already loaded are left in place.
 */
package com.company.hongsheng.main;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ScoreErrorListener implements Response.ErrorListener {
    final ClassListGradeDetailActivity activity;

    ScoreErrorListener(ClassListGradeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        System.out.println("response=" + error.getMessage());
        activity.finishLoading();

        activity.handler.sendEmptyMessage(1);
    }
}
