/*
 * Handles the attendance request's JSON reply on the detail screen. A nonzero error field switches
 * the screen to its empty state, with the attendance image and a fixed message. A zero error
 * parses the whole reply with Gson into AttendBeans and puts its data list into a new
 * AttendChildAdapter. In every case, including a JSON parse failure, the loading view is hidden at
 * the end.
 */
package com.company.hongsheng.main;

import android.view.View;

import com.android.volley.Response;
import com.company.hongsheng.fxt.adapter.AttendChildAdapter;
import com.company.hongsheng.fxt.bean.AttendBeans;

import org.json.JSONException;
import org.json.JSONObject;

class AttendanceResponseListener implements Response.Listener<JSONObject> {
    final AttendanceDetailActivity attendanceDetailActivity;

    AttendanceResponseListener(AttendanceDetailActivity attendanceDetailActivity) {
        this.attendanceDetailActivity = attendanceDetailActivity;
    }

    @Override
    public void onResponse(JSONObject response) {
        parseResponse(response);
    }

    public void parseResponse(JSONObject response) {
        System.out.println("response=" + response.toString());
        try {
            if (response.getInt("error") != 0) {
                // The retry button is hidden because the request itself got an answer; only the
                // message and image are shown.
                this.attendanceDetailActivity.refresh_btn.setVisibility(View.GONE);
                this.attendanceDetailActivity.no_net_text.setVisibility(View.VISIBLE);
                this.attendanceDetailActivity.no_net_img.setBackgroundResource(R.drawable.ic_empty_attend);
                this.attendanceDetailActivity.no_net_text.setText("当天没有读卡记录");
                this.attendanceDetailActivity.no_network.setVisibility(View.VISIBLE);
            } else {
                // The type token gives Gson the full AttendBeans type to parse into.
                this.attendanceDetailActivity.attendList = ((AttendBeans) new com.google.gson.Gson().fromJson(response.toString(), new AttendanceDetailTypeToken(this).getType())).getData();
                this.attendanceDetailActivity.list.setAdapter(new AttendChildAdapter(this.attendanceDetailActivity.context, this.attendanceDetailActivity.attendList));
                this.attendanceDetailActivity.no_network.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.attendanceDetailActivity.hideLoading();
    }
}
