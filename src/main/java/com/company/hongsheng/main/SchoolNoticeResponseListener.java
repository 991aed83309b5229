/*
 * Handles one page of the notice list. A successful first page parses the body into
 * ArticleListBeans, stores its items and total, hands them to the activity's existing adapter via
 * setNotices, wraps that in a new header-and-footer adapter, and registers the scroll listener. A
 * successful later page appends its items to noticeList and sends message 0 to the handler.
 * updateViewState runs after every branch, including a parse failure.
 */
package com.company.hongsheng.main;

import android.view.View;

import com.android.volley.Response;
import com.company.hongsheng.fxt.bean.ArticleListBeans;
import com.company.hongsheng.fxt.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class SchoolNoticeResponseListener implements Response.Listener<JSONObject> {
    final SchoolNoticeActivity schoolNoticeActivity;

    SchoolNoticeResponseListener(SchoolNoticeActivity schoolNoticeActivity) {
        this.schoolNoticeActivity = schoolNoticeActivity;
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
            if (response.getInt("error") != 0 && this.schoolNoticeActivity.page > 1) {
                this.schoolNoticeActivity.handler.sendEmptyMessage(1);
            } else if (response.getInt("error") != 0) {
                this.schoolNoticeActivity.mSwipeLayout.setVisibility(View.GONE);
                this.schoolNoticeActivity.refresh_btn.setVisibility(View.GONE);
                this.schoolNoticeActivity.no_net_text.setVisibility(View.VISIBLE);
                this.schoolNoticeActivity.no_net_text.setText(response.getString("msg"));
                this.schoolNoticeActivity.no_network.setVisibility(View.VISIBLE);
            } else if (this.schoolNoticeActivity.page <= 1) {
                ArticleListBeans schoolBeans = new Gson().fromJson(response.toString(), new SchoolNoticeTypeToken(this).getType());
                this.schoolNoticeActivity.noticeList = schoolBeans.getData().getData();
                this.schoolNoticeActivity.total = schoolBeans.getData().getTotal();
                this.schoolNoticeActivity.adapter.setNotices(this.schoolNoticeActivity.noticeList);
                this.schoolNoticeActivity.headerAdapter = new HeaderAndFooterRecyclerViewAdapter(this.schoolNoticeActivity.adapter);
                this.schoolNoticeActivity.list.setAdapter(this.schoolNoticeActivity.headerAdapter);
                // Removed first, so repeated refreshes leave the scroll listener registered once.
                this.schoolNoticeActivity.list.removeOnScrollListener(this.schoolNoticeActivity.scrollListener);
                this.schoolNoticeActivity.list.addOnScrollListener(this.schoolNoticeActivity.scrollListener);
            } else {
                // Later pages are appended to noticeList, which the adapter holds after setNotices.
                ArticleListBeans schoolBeans = new Gson().fromJson(response.toString(), new SchoolNoticeTypeToken(this).getType());
                this.schoolNoticeActivity.extraNotices = schoolBeans.getData().getData();
                for (int i = 0; i < this.schoolNoticeActivity.extraNotices.size(); i++) {
                    this.schoolNoticeActivity.noticeList.add(this.schoolNoticeActivity.extraNotices.get(i));
                }
                // The adapter is not rebuilt on later pages; message 0 to the activity's handler
                // follows the append.
                this.schoolNoticeActivity.handler.sendEmptyMessage(0);
            }
        } catch (JSONException e) {
            // A missing error or msg field lands here. The steps after the failing read are
            // skipped, but updateViewState still runs.
            e.printStackTrace();
        }
        this.schoolNoticeActivity.updateViewState();
    }
}
