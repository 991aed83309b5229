/*
 * Handles one page of the news list. A successful first page parses the body into
 * ArticleListBeans, stores its items and total, builds a fresh SchoolNewsAdapter inside a
 * header-and-footer adapter, and registers the scroll listener. A successful later page appends
 * its items to newsList and sends message 0 to the activity's handler. updateViewState runs after
 * every branch, including a parse failure.
 */
package com.company.hongsheng.main;

import android.view.View;

import com.android.volley.Response;
import com.company.hongsheng.fxt.adapter.SchoolNewsAdapter;
import com.company.hongsheng.fxt.bean.ArticleListBeans;
import com.company.hongsheng.fxt.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class SchoolNewsResponseListener implements Response.Listener<JSONObject> {
    final SchoolNewsActivity schoolNewsActivity;

    SchoolNewsResponseListener(SchoolNewsActivity schoolNewsActivity) {
        this.schoolNewsActivity = schoolNewsActivity;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }

    public void handleResponse(JSONObject response) {
        System.out.println("response=" + response.toString());
        try {
            // A server error on a later page keeps the loaded list and shows the retry footer; on
            // page 1 it hides the list and shows msg.
            if (response.getInt("error") != 0 && this.schoolNewsActivity.page > 1) {
                this.schoolNewsActivity.handler.sendEmptyMessage(1);
            } else if (response.getInt("error") != 0) {
                this.schoolNewsActivity.mSwipeLayout.setVisibility(View.GONE);
                this.schoolNewsActivity.refresh_btn.setVisibility(View.GONE);
                this.schoolNewsActivity.no_net_text.setVisibility(View.VISIBLE);
                this.schoolNewsActivity.no_net_text.setText(response.getString("msg"));
                this.schoolNewsActivity.no_network.setVisibility(View.VISIBLE);
            } else if (this.schoolNewsActivity.page <= 1) {
                ArticleListBeans schoolBeans = new Gson().fromJson(response.toString(), new SchoolNewsTypeToken(this).getType());
                this.schoolNewsActivity.newsList = schoolBeans.getData().getData();
                // Total is what the scroll listener compares newsList.size() against to decide
                // whether another page exists.
                this.schoolNewsActivity.total = schoolBeans.getData().getTotal();
                this.schoolNewsActivity.adapter = new SchoolNewsAdapter(this.schoolNewsActivity.activity, this.schoolNewsActivity.newsList);
                this.schoolNewsActivity.headerAdapter = new HeaderAndFooterRecyclerViewAdapter(this.schoolNewsActivity.adapter);
                this.schoolNewsActivity.list.setAdapter(this.schoolNewsActivity.headerAdapter);
                // Removed first, so repeated refreshes leave the scroll listener registered once.
                this.schoolNewsActivity.list.removeOnScrollListener(this.schoolNewsActivity.scrollListener);
                this.schoolNewsActivity.list.addOnScrollListener(this.schoolNewsActivity.scrollListener);
            } else {
                ArticleListBeans schoolBeans = new Gson().fromJson(response.toString(), new SchoolNewsTypeToken(this).getType());
                // Items are appended one at a time to newsList, the list passed to the adapter on
                // the first page, and message 0 to the handler follows.
                this.schoolNewsActivity.extraNews = schoolBeans.getData().getData();
                for (int i = 0; i < this.schoolNewsActivity.extraNews.size(); i++) {
                    this.schoolNewsActivity.newsList.add(this.schoolNewsActivity.extraNews.get(i));
                }
                this.schoolNewsActivity.handler.sendEmptyMessage(0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.schoolNewsActivity.updateViewState();
    }
}
