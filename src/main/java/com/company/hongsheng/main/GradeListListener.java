/*
 * Handles the grade list response. On error code 0 it parses the JSON with Gson, replaces the
 * activity's grades and sets a new GradeAdapter on the list; on any other code it shows the
 * server's msg in the no-network panel. Loading is hidden on every path, including a
 * JSONException.
 */
package com.company.hongsheng.main;

import android.view.View;

import com.android.volley.Response;
import com.company.hongsheng.fxt.adapter.GradeAdapter;
import com.company.hongsheng.fxt.bean.GradeListBeans;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

class GradeListListener implements Response.Listener<JSONObject> {
    final ClassListGradeActivity activity;

    GradeListListener(ClassListGradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleGradeResponse(response);
    }

    // 处理列表请求的回调
    public void handleGradeResponse(JSONObject response) {
        System.out.println("response=" + response.toString());
        try {
            // A missing or non-integer error field throws JSONException here, which skips both
            // branches.
            int code = response.getInt("error");
            if (code == 0) {

                Type type = new GradeListType(this).getType(); // 获取type

                // The whole response is parsed, not only its data field, so the grades come from
                // the nested data.data.
                GradeListBeans results = (new Gson()).fromJson(
                        response.toString(), type); // 获取数据集合

                activity.grades = results.getData().getData();

                // The adapter also gets the class ids and subject id from the activity's launch
                // intent; a missing subject_id gives 0.
                activity.gradeAdapter = new GradeAdapter(activity, activity.grades,
                        activity.getIntent()
                                .getStringExtra("real_class_ids"),
                        activity.getIntent().getIntExtra(
                                "subject_id", 0));

                activity.listView.setAdapter(activity.gradeAdapter);

                activity.no_network.setVisibility(View.GONE);

            } else {
                activity.refresh_btn.setVisibility(View.GONE);
                activity.no_net_text.setVisibility(View.VISIBLE);
                activity.no_net_text.setText(response.getString("msg"));
                activity.no_network.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.hideLoading();
    }

}
