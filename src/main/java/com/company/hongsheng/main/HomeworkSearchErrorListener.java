/*
 * When a search request fails, only the loading state ends; the list and the no-network panel stay
 * as they were.
 */
package com.company.hongsheng.main;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class HomeworkSearchErrorListener implements Response.ErrorListener {
    final HomeworkSearchActivity activity;

    HomeworkSearchErrorListener(HomeworkSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.activity.hideLoading();
    }
}
