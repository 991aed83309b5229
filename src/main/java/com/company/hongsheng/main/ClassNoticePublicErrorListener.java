/*
 * Passes any failed request straight to the activity's onRequestError; the VolleyError itself is
 * not read, so the activity gets no detail about the failure.
 */
package com.company.hongsheng.main;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Notifies the activity when a request fails.
 */
class ClassNoticePublicErrorListener implements Response.ErrorListener {
    final ClassNoticePublicActivity activity;

    ClassNoticePublicErrorListener(ClassNoticePublicActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        activity.onRequestError();
    }
}
