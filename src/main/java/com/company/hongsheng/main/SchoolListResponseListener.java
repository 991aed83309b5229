/*
 * Handles the school list response. A nonzero error field hides the swipe layout and refresh
 * button and shows the no-network panel with the server's msg. Error 0 parses the body with Gson
 * into SchoolListBeans, wraps its data in a SchoolNameAdapter inside a header-and-footer adapter,
 * and installs that on the list. Either way updateViewState runs at the end.
 */
package com.company.hongsheng.main;

import android.view.View;

import com.android.volley.Response;
import com.company.hongsheng.fxt.adapter.SchoolNameAdapter;
import com.company.hongsheng.fxt.bean.SchoolListBeans;
import com.company.hongsheng.fxt.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class SchoolListResponseListener implements Response.Listener<JSONObject> {
    final SchoolListActivity schoolListActivity;

    SchoolListResponseListener(SchoolListActivity schoolListActivity) {
        this.schoolListActivity = schoolListActivity;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }

    public void handleResponse(JSONObject response) {
        System.out.println("response=" + response.toString());
        try {
            // getInt throws JSONException when error is missing; that skips both branches but
            // still reaches updateViewState.
            if (response.getInt("error") != 0) {
                this.schoolListActivity.mSwipeLayout.setVisibility(View.GONE);
                this.schoolListActivity.refresh_btn.setVisibility(View.GONE);
                this.schoolListActivity.no_net_text.setVisibility(View.VISIBLE);
                this.schoolListActivity.no_net_text.setText(response.getString("msg"));
                this.schoolListActivity.no_network.setVisibility(View.VISIBLE);
            } else {
                // The whole response is reparsed from its string form. schoolList is kept on the
                // activity because SchoolSwitchHandler indexes into it with the message's what
                // value.
                this.schoolListActivity.schoolList = ((SchoolListBeans) new Gson().fromJson(response.toString(), new SchoolListBeansTypeToken(this).getType())).getData();
                this.schoolListActivity.adapter = new SchoolNameAdapter(this.schoolListActivity, this.schoolListActivity.schoolList);
                this.schoolListActivity.headerAdapter = new HeaderAndFooterRecyclerViewAdapter(this.schoolListActivity.adapter);
                this.schoolListActivity.list.setAdapter(this.schoolListActivity.headerAdapter);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.schoolListActivity.updateViewState();
    }
}
