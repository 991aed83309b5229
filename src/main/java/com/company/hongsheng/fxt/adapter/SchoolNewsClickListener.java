/*
 * Opens a news article in WebViewActivity with jump_page "news", passing the article's title and
 * content along with a link URL and a thumbnail URL, both prefixed with the base API string
 * resource.
 */
package com.company.hongsheng.fxt.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.company.hongsheng.main.R;
import com.company.hongsheng.main.WebViewActivity;

class SchoolNewsClickListener implements View.OnClickListener {
    final SchoolNewsAdapter adapter;
    final int position;
    final SchoolNewsAdapter.ViewHolder holder;

    SchoolNewsClickListener(SchoolNewsAdapter adapter, int position, SchoolNewsAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, WebViewActivity.class);
        intent.putExtra("url", adapter.context.getString(R.string.m_api_base) + adapter.articleList.get(position).getLink());
        intent.putExtra("jump_page", "news");
        intent.putExtra("title", adapter.articleList.get(position).getTitle());
        intent.putExtra("content", adapter.articleList.get(position).getContent());
        // The regex \\\\ matches one backslash, so a thumbnail path like a\b.jpg becomes a/b.jpg
        // before it is parsed and appended to the base; the holder is used here only for the
        // context that supplies that base.
        intent.putExtra("show_img", holder.itemView.getContext().getString(R.string.m_api_base) + Uri.parse(adapter.articleList.get(position).getShow_img_thumb().replaceAll("\\\\", "/")));
        adapter.context.startActivity(intent);

    }
}
