/*
 * When the feedback request fails with a Volley error, shows a short fixed toast and hides the
 * loading view; the activity is not finished.
 */
package com.company.hongsheng.main;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SuggestErrorListener implements Response.ErrorListener {
    final SuggestActivity suggestActivity;

    SuggestErrorListener(SuggestActivity suggestActivity) {
        this.suggestActivity = suggestActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Toast.makeText(this.suggestActivity, "提交失败", Toast.LENGTH_SHORT).show();
        this.suggestActivity.hideLoading();
    }
}
