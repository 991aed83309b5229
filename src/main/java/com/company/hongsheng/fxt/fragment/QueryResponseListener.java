/*
 * Handles the schedule lookup response for QueryFragment. A zero error field leads to parsing the
 * body into ScheduleBeans and opening WebViewActivity on the schedule link. A nonzero error or a
 * JSONException shows the no-schedule toast instead. The loading dialog is dismissed after either
 * path.
 */
package com.company.hongsheng.fxt.fragment;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.company.hongsheng.main.R;
import com.company.hongsheng.main.WebViewActivity;
import com.company.hongsheng.fxt.bean.ScheduleBeans;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

class QueryResponseListener implements Response.Listener<JSONObject> {
    final QueryFragment fragment;

    QueryResponseListener(QueryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject response) {
        this.handleResponse(response);
    }

    public void handleResponse(JSONObject response) {
        System.out.println("response=" + response.toString());
        try {
            int error = response.getInt("error");
            if (error != 0) {
                Toast.makeText(fragment.activity, "该班级暂时没有课表", Toast.LENGTH_SHORT).show();
            } else {
                Type type = new ScheduleTypeToken(this).getType();
                com.google.gson.Gson gson = new com.google.gson.Gson();
                ScheduleBeans beans = gson.fromJson(response.toString(), type);
                Intent intent = new Intent(fragment.activity, WebViewActivity.class);
                // The full URL is the m_api_base string resource followed by the link from the
                // response, and jump_page is passed with the value schedule.
                intent.putExtra("url", fragment.activity.getString(R.string.m_api_base) + beans.getData().getLink());
                intent.putExtra("jump_page", "schedule");
                fragment.activity.startActivity(intent);
            }
        } catch (JSONException e) {
            Toast.makeText(fragment.activity, "该班级暂时没有课表", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

        // Placed after the try, so the dialog closes on success, on server error and on a JSON
        // failure alike; an exception other than JSONException skips it.
        fragment.loadingDialog.dismiss();
    }
}
