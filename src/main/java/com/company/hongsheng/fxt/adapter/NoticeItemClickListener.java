/*
 * Opens WebViewActivity for one notice of ClassNoticeAdapter. The url extra is the m_api_base
 * string resource followed by the article's link, and jump_page is set to "notice". The position
 * is fixed when the listener is created.
 */
package com.company.hongsheng.fxt.adapter;

import android.content.Intent;
import android.view.View;

import com.company.hongsheng.main.R;
import com.company.hongsheng.main.WebViewActivity;

class NoticeItemClickListener implements View.OnClickListener {

    final ClassNoticeAdapter adapter;
    final int position;

    NoticeItemClickListener(ClassNoticeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, WebViewActivity.class);
        intent.putExtra("url", adapter.context.getString(R.string.m_api_base) + adapter.articleList.get(position).getLink());
        intent.putExtra("jump_page", "notice");
        adapter.context.startActivity(intent);
    }
}
