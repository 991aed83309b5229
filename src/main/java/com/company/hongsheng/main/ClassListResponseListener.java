/*
 * Turns the class list response into the screen's list. When error is non-zero, it hides the list
 * and shows the server's msg in the no-network panel. When error is zero, Gson parses the whole
 * response into StaffClassBeans. The parsed data builds a new adapter, wrapped in a header and
 * footer adapter, which replaces the recycler's adapter.
 */
package com.company.hongsheng.main;

import android.view.View;

import com.android.volley.Response;
import com.company.hongsheng.fxt.adapter.ClassNameAdapter;
import com.company.hongsheng.fxt.bean.StaffClassBeans;
import com.company.hongsheng.fxt.recyclerview.HeaderAndFooterRecyclerViewAdapter;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

class ClassListResponseListener implements Response.Listener<JSONObject> {
    final ClassListActivity activity;
    ClassListResponseListener(ClassListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleClassResponse(response);
    }

    public void handleClassResponse(JSONObject response){
        System.out.println("response=" + response.toString());
        try {
            // A missing or non-integer error field, or a missing msg, throws JSONException, which
            // is only printed; the loading view is still hidden below.
            int statusCode = response.getInt("error");
            if (statusCode != 0) {
                //接口返回出错处理
                activity.mSwipeLayout.setVisibility(View.GONE);
                activity.refresh_btn.setVisibility(View.GONE);
                activity.no_net_text.setVisibility(View.VISIBLE);
                activity.no_net_text.setText(response.getString("msg"));
                activity.no_network.setVisibility(View.VISIBLE);
            }else{
                //成功
                Type type=new ClassListTypeToken(this).getType();
                StaffClassBeans staffClassBeans = new com.google.gson.Gson().fromJson(response.toString(),type);
                activity.staffClasses = staffClassBeans.getData();

                //任课班级列表
                activity.adapter = new ClassNameAdapter(activity, activity.staffClasses, activity.getIntent().getStringExtra("flag"));
                activity.headerAdapter = new HeaderAndFooterRecyclerViewAdapter(activity.adapter);
                //设置班级列表
                activity.list.setAdapter(activity.headerAdapter);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.hideLoading();
    }
}
