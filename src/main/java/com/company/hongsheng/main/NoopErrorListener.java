/*
 * Error listener for a ClassNoticePublicActivity request whose failures are ignored:
 * onErrorResponse changes no state and shows nothing.
 */
package com.company.hongsheng.main;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class NoopErrorListener implements Response.ErrorListener {
    final ClassNoticePublicActivity activity;

    NoopErrorListener(ClassNoticePublicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
