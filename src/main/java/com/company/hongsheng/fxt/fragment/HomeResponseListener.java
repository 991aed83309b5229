/*
 * Parses HomeFragment's article list response and updates the fragment's list state. A nonzero
 * error field empties the list so only the header shows. Otherwise Gson maps the body to
 * ArticleListBeans, and the fragment's page decides whether the data replaces the list or is
 * appended to it. It shares articles, totalCount, the adapters and page with HomeScrollListener,
 * which raises page before each further load.
 */
package com.company.hongsheng.fxt.fragment;

import android.view.View;

import com.android.volley.Response;
import com.company.hongsheng.fxt.bean.ArticleListBeans;
import com.company.hongsheng.fxt.recyclerview.HeaderAndFooterRecyclerViewAdapter;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

class HomeResponseListener implements Response.Listener<JSONObject> {
    final HomeFragment fragment;

    HomeResponseListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }

    public void handleResponse(JSONObject response) {
        System.out.println("response=" + response.toString());
        try {
            // getInt throws JSONException when error is absent or not a number; the catch only
            // logs it, so the list and loading view are left untouched.
            int error = response.getInt("error");
            if (error != 0) {
                fragment.noticeAdapter.setNotices(null);
                fragment.headerFooterAdapter = new HeaderAndFooterRecyclerViewAdapter(
                        fragment.noticeAdapter);
                fragment.headerFooterAdapter.addHeaderView(fragment.headView);
                fragment.list.setAdapter(fragment.headerFooterAdapter);
                fragment.loading_view.setVisibility(View.GONE);
            } else {
                Type type = new ArticleListTypeToken(this).getType();
                com.google.gson.Gson gson = new com.google.gson.Gson();
                // The org.json object is turned back into text, because Gson parses from a string
                // here.
                ArticleListBeans beans = gson.fromJson(response.toString(), type);
                // The first page replaces the list, stores the total count, and rebuilds
                // the adapter with its header and the scroll listener.
                if (fragment.page <= 1) {
                    fragment.articles = beans.getData().getData();
                    fragment.totalCount = beans.getData().getTotal();
                    fragment.noticeAdapter.setNotices(fragment.articles);
                    fragment.headerFooterAdapter = new HeaderAndFooterRecyclerViewAdapter(
                            fragment.noticeAdapter);
                    fragment.headerFooterAdapter.addHeaderView(fragment.headView);
                    fragment.list.setAdapter(fragment.headerFooterAdapter);
                    // Removed first, so repeated refreshes leave the scroll listener registered once.
                    fragment.list.removeOnScrollListener(fragment.scrollListener);
                    fragment.list.addOnScrollListener(fragment.scrollListener);
                    fragment.loading_view.setVisibility(View.GONE);
                } else {
                    // Later pages append to articles in place and keep the current adapter;
                    // message code 0 to messageHandler follows the append. For example, with 10
                    // loaded and 10 new items, articles ends at 20, which HomeScrollListener then
                    // compares with the totalCount stored from page one.
                    fragment.pendingArticles = beans.getData().getData();
                    for (int i = 0; i < fragment.pendingArticles.size(); i++) {
                        fragment.articles.add(fragment.pendingArticles.get(i));
                    }
                    fragment.messageHandler.sendEmptyMessage(0);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
