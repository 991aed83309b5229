/*
 * Handles one page of a class's scores. A nonzero error hides the swipe layout and shows the
 * server's msg in the no-network panel without a refresh button. Otherwise the reply is parsed
 * into ScoreBeans: page 1 or below replaces the scores, the total and the adapters and sets the
 * scroll listener, while later pages append their rows to the existing scores and send empty
 * message 0 to the activity's handler. hideLoading runs last on every path, including after a JSON
 * error.
 */
package com.company.hongsheng.main;

import android.view.View;

import com.company.hongsheng.fxt.adapter.GradesClassDetailAdapter;
import com.company.hongsheng.fxt.bean.ScoreBeans;
import com.company.hongsheng.fxt.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

class GradesClassDetailResponseListener implements com.android.volley.Response.Listener<JSONObject> {

    final GradesClassDetailActivity activity;

    GradesClassDetailResponseListener(GradesClassDetailActivity activity) {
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
                activity.mSwipeLayout.setVisibility(View.GONE);
                activity.refresh_btn.setVisibility(View.GONE);
                activity.no_net_text.setVisibility(View.VISIBLE);
                activity.no_net_text.setText(response.getString("msg"));
                activity.no_network.setVisibility(View.VISIBLE);
            } else {
                /*请求返回正确的数据*/
                Type type = new GradesClassDetailTypeToken(this).getType();
                ScoreBeans scoreBeans = new Gson().fromJson(response.toString(), type);
                // Only the first page attaches the scroll listener, removing it first: adding it
                // again on a refresh would trigger duplicate page loads.
                if (activity.page <= 1) {
                    activity.scores = scoreBeans.getData().getData();
                    // The scroll listener compares totalCount against scores.size() to decide
                    // whether another page exists.
                    activity.totalCount = scoreBeans.getData().getTotal();
                    activity.adapter = new GradesClassDetailAdapter(activity.context, activity.scores);
                    activity.headerAdapter = new HeaderAndFooterRecyclerViewAdapter(activity.adapter);

                    activity.list.setAdapter(activity.headerAdapter);

                    activity.list.removeOnScrollListener(activity.scrollListener);
                    activity.list.addOnScrollListener(activity.scrollListener);
                } else {
                    // Appends into the existing scores, so that list must come from page 1 and
                    // accept additions.
                    activity.loadedScores = scoreBeans.getData().getData();
                    //获取每页返回的数据
                    for (int i = 0; i < activity.loadedScores.size(); i++) {
                        activity.scores.add(activity.loadedScores.get(i));
                    }
                    // Only later pages notify through the handler; page 1 shows its rows by
                    // setting a fresh adapter.
                    activity.messageHandler.sendEmptyMessage(0);
                }
            }
        } catch (JSONException e) {
            // A missing error or msg key lands here; the shown rows stay as they were, and loading
            // is still hidden below.
            e.printStackTrace();
        }
        activity.hideLoading();
    }
}
