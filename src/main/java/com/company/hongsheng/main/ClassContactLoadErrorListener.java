/*
 * On a failed contact request, only hides the activity's loading view; no error panel is shown and
 * the search box stays enabled.
 */
package com.company.hongsheng.main;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ClassContactLoadErrorListener implements Response.ErrorListener {
    final ClassContactActivity activity;
    ClassContactLoadErrorListener(ClassContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.hideLoading();
    }
}
