/*
 * Handles one page of the bonus list for BonusActivity. A nonzero "error" hides the swipe layout
 * and refresh button and shows the server's "msg" in the no-network panel. Otherwise the body is
 * parsed into BonusListBeans through Gson, using BonusListTypeToken's type. Page 1 or lower
 * replaces the list, stores the total and puts a new adapter, wrapped for headers and footers, on
 * the list. Later pages append their items and send message 0 to the activity's handler.
 * finishLoading runs on every path.
 */
package com.company.hongsheng.main;

import android.view.View;

import com.android.volley.Response;
import com.company.hongsheng.fxt.adapter.BonusAdapter;
import com.company.hongsheng.fxt.bean.BonusListBeans;
import com.company.hongsheng.fxt.recyclerview.HeaderAndFooterRecyclerViewAdapter;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

class BonusResponseListener implements Response.Listener<JSONObject> {

    final BonusActivity activity;

    BonusResponseListener(BonusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }

    public void handleResponse(JSONObject response) {

        System.out.println("response=" + response.toString());

        try {
            // If "error" is missing, getInt throws JSONException, which skips every update and
            // goes straight to finishLoading.
            if (response.getInt("error") != 0) {
                activity.mSwipeLayout.setVisibility(View.GONE);
                activity.refresh_btn.setVisibility(View.GONE);
                activity.no_net_text.setVisibility(View.VISIBLE);
                activity.no_net_text.setText(response.getString("msg"));
                activity.no_network.setVisibility(View.VISIBLE);

            } else {

                BonusListTypeToken typeToken = new BonusListTypeToken(this);
                Type type = typeToken.getType();
                com.google.gson.Gson gson = new com.google.gson.Gson();
                BonusListBeans bonusListBeans = gson.fromJson(response.toString(), type);

                // Any page value of 1 or less, such as 0, is treated as a fresh first load.
                if (activity.page <= 1) {
                    activity.bonusList = bonusListBeans.getData().getData();
                    // Total item count from the response, kept on the activity.
                    activity.totalCount = bonusListBeans.getData().getTotal();
                    activity.adapter = new BonusAdapter(activity.activity, activity.bonusList);
                    activity.wrapperAdapter = new HeaderAndFooterRecyclerViewAdapter(activity.adapter);
                    activity.list.setAdapter(activity.wrapperAdapter);
                    // The scroll listener is attached only on the first-page path, once: a refresh
                    // removes the earlier registration.
                    activity.list.removeOnScrollListener(activity.scrollListener);
                    activity.list.addOnScrollListener(activity.scrollListener);

                } else {
                    activity.newBonusList = bonusListBeans.getData().getData();
                    // New items go after the existing ones in bonusList, which must already be set
                    // by an earlier first-page load.
                    for (int i = 0; i < activity.newBonusList.size(); i++) {
                        activity.bonusList.add(activity.newBonusList.get(i));
                    }

                    activity.handler.sendEmptyMessage(0);

                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Runs after either branch and after a caught JSONException.
        activity.finishLoading();
    }
}
