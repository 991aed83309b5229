/*
 * Handles the homework search reply. A nonzero error code puts the server's message in the
 * no-network panel; otherwise Gson parses the results and a new adapter is set on the list view.
 * Loading ends in both cases.
 */
package com.company.hongsheng.main;

import android.view.View;

import com.android.volley.Response;
import com.company.hongsheng.fxt.adapter.HomeworkAdapter;
import com.company.hongsheng.fxt.bean.HomeworkListBeans;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

class HomeworkSearchResponseListener implements Response.Listener<JSONObject> {
    final HomeworkSearchActivity activity;

    HomeworkSearchResponseListener(HomeworkSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        this.handleResponse(response);
    }

    public void handleResponse(JSONObject response) {
        System.out.println("response=" + response.toString());

        try {
            // Zero means success; any other value is shown together with its msg text.
            if (response.getInt("error") != 0) {

                this.activity.refresh_btn.setVisibility(View.GONE);
                this.activity.no_net_text.setVisibility(View.VISIBLE);
                this.activity.no_net_text.setText(response.getString("msg"));
                this.activity.no_network.setVisibility(View.VISIBLE);
            } else {
                Type type = new HomeworkSearchListTypeToken(this).getType();
                // The JSONObject is turned back into text so that Gson can map it onto the bean
                // types.
                HomeworkListBeans baseBeans = new Gson().fromJson(response.toString(), type);

                // The results sit two getData() levels deep and replace searchResults, so each
                // search shows only its own hits.
                this.activity.searchResults = baseBeans.getData().getData();

                this.activity.adapter = new HomeworkAdapter(this.activity, this.activity.searchResults);
                this.activity.listView.setAdapter(this.activity.adapter);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This call is outside the try, so loading also ends after a JSONException.
        this.activity.hideLoading();
    }
}
