/*
 * Handles the notice list response for ClassNoticeActivity, keyed on page. Page 1 or lower
 * replaces the list, builds a ClassNoticeAdapter wrapped in a HeaderAndFooterRecyclerViewAdapter
 * and attaches the scroll listener, while later pages append to dataList and signal the handler. A
 * nonzero error code on a later page also goes to the handler; on the first page it shows the
 * server msg in the no-network panel. It shares dataList, total and page with
 * NoticeScrollListener, which compares the size of dataList with total to decide whether another
 * page is fetched.
 */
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

class NoticeListListener implements Response.Listener<JSONObject> {
    final ClassNoticeActivity activity;

    NoticeListListener(ClassNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleNoticeResponse(response);
    }

    // 获取通知列表回调方法实现
    public void handleNoticeResponse(JSONObject response) {
        System.out.println("response=" + response.toString());
        try {
            // A missing error field throws JSONException, which skips every branch below but still
            // reaches hideLoading.
            int code = response.getInt("error");
            if (code == 0) {

                Type type = new NoticeListType(this).getType(); // 获取type

                ArticleListBeans results = (new Gson())
                        .fromJson(response.toString(), type); // 获取数据集合

                if (activity.page <= 1) {
                    activity.dataList = results.getData().getData();
                    // total is the server's count of all notices, not the size of this page;
                    // NoticeScrollListener stops requesting once dataList reaches it.
                    activity.total = results.getData().getTotal();

                    activity.adapter = new ClassNoticeAdapter(activity.context,
                            activity.dataList);

                    activity.headerAndFooterAdapter = new HeaderAndFooterRecyclerViewAdapter(
                            activity.adapter);

                    activity.list.setAdapter(activity.headerAndFooterAdapter);

                    // Removed first, so repeated refreshes leave the scroll listener registered once.
                    activity.list.removeOnScrollListener(activity.onScrollListener);
                    activity.list.addOnScrollListener(activity.onScrollListener);
                } else {
                    // Appending needs dataList to be a mutable list that a first-page response has
                    // already set.
                    activity.moreDataList = results.getData().getData();
                    for (int i = 0; i < activity.moreDataList.size(); i++) {
                        activity.dataList.add(activity.moreDataList
                                .get(i));
                    }

                    activity.handler.sendEmptyMessage(0);
                }

            } else if (activity.page > 1) {
                // A later page's server error keeps the loaded list and shows the retry footer.
                activity.handler.sendEmptyMessage(1);
            } else {
                activity.mSwipeLayout.setVisibility(View.GONE);
                activity.refresh_btn.setVisibility(View.GONE);
                activity.no_net_text.setVisibility(View.VISIBLE);
                activity.no_net_text.setText(response.getString("msg"));
                activity.no_network.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Runs after every branch, including a JSONException, so the loading view is cleared even
        // when the response is malformed.
        activity.hideLoading();
    }

}
