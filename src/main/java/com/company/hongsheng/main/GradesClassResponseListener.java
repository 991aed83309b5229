/*
 * Handles the reply listing subjects for the grades class screen. A nonzero error hides the swipe
 * layout and shows the server's msg in the no-network panel with no refresh button. Otherwise the
 * reply is parsed into SubjectBeans and shown through a new GradesClassAdapter wrapped in a
 * header/footer adapter. hideLoading runs afterwards in every case, including after a JSON error.
 */
package com.company.hongsheng.main;

import android.view.View;

import com.company.hongsheng.fxt.adapter.GradesClassAdapter;
import com.company.hongsheng.fxt.bean.SubjectBeans;
import com.company.hongsheng.fxt.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

class GradesClassResponseListener implements com.android.volley.Response.Listener<JSONObject> {

    final GradesClassActivity activity;

    GradesClassResponseListener(GradesClassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        this.handleResponse(response);
    }

    public void handleResponse(JSONObject response) {
        System.out.println("response=" + response.toString());

        try {
            if (response.getInt("error") != 0) {
                /*请求返回错误信息*/
                activity.mSwipeLayout.setVisibility(View.GONE);
                activity.refresh_btn.setVisibility(View.GONE);
                activity.no_net_text.setVisibility(View.VISIBLE);
                activity.no_net_text.setText(response.getString("msg"));
                activity.no_network.setVisibility(View.VISIBLE);
            } else {
                /*请求返回正确的数据*/
                Type type = new GradesClassTypeToken(this).getType();
                SubjectBeans subjectBeans = new Gson().fromJson(response.toString(), type);
                activity.subjects = subjectBeans.getData();

                // The adapter receives the student_id extra from the launching intent, or 0 when
                // that extra is absent.
                activity.adapter = new GradesClassAdapter(activity.context, activity.subjects, activity.getIntent().getIntExtra("student_id", 0));
                activity.headerAdapter = new HeaderAndFooterRecyclerViewAdapter(activity.adapter);
                activity.list.setAdapter(activity.headerAdapter);
            }

        } catch (JSONException e) {
            // A missing error or msg key ends here; apart from the loading view, the screen keeps
            // its previous state.
            e.printStackTrace();
        }
        activity.hideLoading();
    }
}
