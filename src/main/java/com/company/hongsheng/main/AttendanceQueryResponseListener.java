/*
 * Volley success callback for one student's attendance request, tied to a group position: on error
 * code 0 it parses the whole reply with Gson into AttendBeans, caches its data in
 * attendLists[position] and expands and scrolls to that group. After either branch, or a
 * JSONException, it dismisses the progress dialog if shown.
 */
package com.company.hongsheng.main;

import android.widget.Toast;

import com.android.volley.Response;
import com.company.hongsheng.fxt.bean.AttendBeans;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

class AttendanceQueryResponseListener implements Response.Listener<JSONObject> {
    final AttendanceQueryActivity activity;
   final int position;
    AttendanceQueryResponseListener(AttendanceQueryActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }

    public void handleResponse(JSONObject response) {
        System.out.println("response=" + response.toString());
        try {
            // Any non-zero error code leaves attendLists[position] null, so the next click on
            // this group sends the request again.
            if (response.getInt("error") != 0) {
                Toast.makeText(activity.context, "该学生暂时没有签到记录", Toast.LENGTH_SHORT).show();
            } else {
                Type type = new AttendanceQueryTypeToken(this).getType();
                AttendBeans mbeans = new com.google.gson.Gson().fromJson(response.toString(), type);
                activity.attendLists[position] = mbeans.getData();
                activity.listView.expandGroup(position);
                activity.listView.setSelectedGroup(position);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // Placed after the try so that a reply with an error code or unreadable error field still
        // closes the dialog.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }
}
