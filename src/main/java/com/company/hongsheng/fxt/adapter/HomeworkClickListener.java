/*
 * Opens the clicked homework item in WebViewActivity, passing a URL made by joining the base API
 * string resource with the item's link, plus a jump_page marker of "job", using the adapter's
 * activity as the context.
 */
package com.company.hongsheng.fxt.adapter;

import android.content.Intent;
import android.view.View;

import com.company.hongsheng.main.R;
import com.company.hongsheng.main.WebViewActivity;

class HomeworkClickListener implements View.OnClickListener {
    final HomeworkAdapter adapter;
    final int position;

    HomeworkClickListener(HomeworkAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, WebViewActivity.class);
        intent.putExtra("url", adapter.activity.getString(R.string.m_api_base) + adapter.homeworkList.get(position).getLink());
        intent.putExtra("jump_page", "job");
        adapter.activity.startActivity(intent);
    }
}
