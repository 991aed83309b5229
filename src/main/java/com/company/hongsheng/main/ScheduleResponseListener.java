/*
 * Handles a class schedule response. A non-zero error shows a toast saying the class has no
 * schedule yet. Zero parses the response into ScheduleBeans and opens WebViewActivity on the
 * schedule link. The loading dialog is dismissed on every path, including a JSONException from
 * reading error.
 */
package com.company.hongsheng.main;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.company.hongsheng.fxt.bean.ScheduleBeans;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

class ScheduleResponseListener implements Response.Listener<JSONObject> {
    final ClassListActivity activity;
    ScheduleResponseListener(ClassListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleScheduleResponse(response);
    }

    public void handleScheduleResponse(JSONObject response) {
        System.out.println("response=" + response.toString());
        try {
            int statusCode = response.getInt("error");
            if (statusCode != 0) {
                //课表加载出错
                Toast.makeText(activity.context,"该班级暂时没有课表",Toast.LENGTH_SHORT).show();
            }else{
                Type type=new ScheduleTypeToken(this).getType();
                ScheduleBeans scheduleBeans = new com.google.gson.Gson().fromJson(response.toString(),type);

                Intent intent = new Intent(activity.context, WebViewActivity.class);
                // The page address is the API base string followed by the link from the data, and
                // jump_page is set to schedule for the web view activity.
                intent.putExtra("url", activity.context.getString(R.string.m_api_base) + scheduleBeans.getData().getLink());
                intent.putExtra("jump_page","schedule");
                activity.context.startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.loadingDialog.dismiss();
    }
}
