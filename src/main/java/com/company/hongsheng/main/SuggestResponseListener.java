/*
 * Handles the reply to a feedback submission. A nonzero error shows a failure toast and keeps the
 * screen open, while zero shows a thank-you toast and finishes the activity. hideLoading runs
 * after either branch and after a JSON error.
 */
package com.company.hongsheng.main;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class SuggestResponseListener implements Response.Listener<JSONObject> {
    final SuggestActivity suggestActivity;

    SuggestResponseListener(SuggestActivity suggestActivity) {
        this.suggestActivity = suggestActivity;
    }

    @Override
    public void onResponse(JSONObject response) {
        parseResponse(response);
    }

    public void parseResponse(JSONObject response) {
        System.out.println("response=" + response.toString());
        try {
            if (response.getInt("error") != 0) {
                Toast.makeText(this.suggestActivity, "反馈失败，请重新提交", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this.suggestActivity, "谢谢您的反馈", Toast.LENGTH_SHORT).show();
                // finish is requested before hideLoading, which still runs on the finishing
                // activity.
                this.suggestActivity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.suggestActivity.hideLoading();
    }
}
