/*
 * Handles the response to a publish request from ClassNoticePublicActivity. Error code 0 shows a
 * success toast, sets result code 0x102 and finishes the activity; any other code shows a failure
 * toast and leaves the activity open.
 */
package com.company.hongsheng.main;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class PublishResponseListener implements Response.Listener<JSONObject> {
    final ClassNoticePublicActivity activity;

    PublishResponseListener(ClassNoticePublicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        handlePublishResponse(response);
    }

    public void handlePublishResponse(JSONObject response) {
        System.out.println("response=" + response.toString());

        activity.hideLoading();
        try {
            int code = response.getInt("error");
            if (code == 0) {
                Toast.makeText(activity, "发布成功",
                        Toast.LENGTH_SHORT).show();

                // The result is set before finish so that the calling activity receives 0x102 when
                // this one closes.
                activity.setResult(0x102);

                activity.finish();
            } else {
                Toast.makeText(activity, "发布失败",
                        Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.hideLoading();
    }
}
