/*
 * Handles a failed subject request for the grades class screen by printing the error's message and
 * calling hideLoading; nothing else on the screen changes.
 */
package com.company.hongsheng.main;

import com.android.volley.VolleyError;

class GradesClassErrorListener implements com.android.volley.Response.ErrorListener {

    final GradesClassActivity activity;

    GradesClassErrorListener(GradesClassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        System.out.println("response=" + error.getMessage());
        activity.hideLoading();
    }
}
