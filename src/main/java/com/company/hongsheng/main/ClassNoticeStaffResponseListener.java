package com.company.hongsheng.main;

import android.view.View;

import com.android.volley.Response;
import com.company.hongsheng.fxt.adapter.ClassNoticeAdapter;
import com.company.hongsheng.fxt.bean.ArticleListBeans;
import com.company.hongsheng.fxt.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the list response and binds the list adapter.
 */
class ClassNoticeStaffResponseListener implements Response.Listener<JSONObject> {
    final ClassNoticeStaffActivity activity;

    ClassNoticeStaffResponseListener(ClassNoticeStaffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }

    public void handleResponse(JSONObject response) {
        System.out.println("response="+response.toString());
        try {
            // A nonzero error code on a later page keeps the loaded list and shows the retry footer;
            // on page 1 it shows the server's msg in the no-network panel and hides the list and
            // refresh button.
            if (response.getInt("error")!=0 && activity.page > 1){
                activity.handler.sendEmptyMessage(1);
            }else if (response.getInt("error")!=0){
                activity.mSwipeLayout.setVisibility(View.GONE);
                activity.refresh_btn.setVisibility(View.GONE);
                activity.no_net_text.setVisibility(View.VISIBLE);
                activity.no_net_text.setText(response.getString("msg"));
                activity.no_network.setVisibility(View.VISIBLE);
            }else {
                // A TypeToken subclass keeps the full generic type for Gson.
                Type token = new ClassNoticeStaffTypeToken(this).getType();
                 ArticleListBeans lb = new Gson().fromJson(response.toString(),
                        token);
                // Page 1 or lower replaces the list and builds a new adapter chain. The scroll
                // listener is removed first, so repeated refreshes leave it registered once.
                if (activity.page<= 1) {
                    activity.articleList = lb.getData().getData();
                    // total is read only from the first page; the scroll listener compares the
                    // loaded count against it.
                    activity.total = lb.getData().getTotal();
                    activity.adapter = new ClassNoticeAdapter(activity.context, activity.articleList);
                    activity.headerAndFooterAdapter = new HeaderAndFooterRecyclerViewAdapter(activity.adapter);
                    activity.list.setAdapter(activity.headerAndFooterAdapter);
                    activity.list.removeOnScrollListener(activity.scrollListener);
                    activity.list.addOnScrollListener(activity.scrollListener);
                } else {
                    activity.moreArticles
                             = lb.getData().getData();
                    // Later pages append in place to articleList, which the adapter already holds,
                    // so no new adapter is needed.
                    for (int i = 0; i < activity.moreArticles.size(); i++) {
                        activity.articleList.add(activity.moreArticles.get(i));
                    }
                    // Message 0 is sent to the activity handler after a page is appended.
                    activity.handler.sendEmptyMessage(0);
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Runs on every path, including server errors and JSON failures, so the loading state
        // always ends.
        activity.onLoadFinished();
    }
}
