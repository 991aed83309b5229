/*
 * Opens a notice in WebViewActivity with jump_page "bbs", sending the same title, content, link
 * URL and thumbnail URL extras as the news listener. Every Context it needs comes from the bound
 * holder's item view rather than from the adapter.
 */
package com.company.hongsheng.fxt.adapter;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.company.hongsheng.main.R;
import com.company.hongsheng.main.WebViewActivity;

class SchoolNoticeClickListener implements View.OnClickListener {
final RecyclerView.ViewHolder holder;
final int position;
final SchoolNoticeAdapter adapter;

SchoolNoticeClickListener(SchoolNoticeAdapter adapter, RecyclerView.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        }

public void onClick(View v) {
        Intent intent = new Intent(holder.itemView.getContext(), WebViewActivity.class);
        intent.putExtra("url", holder.itemView.getContext().getString(R.string.m_api_base) + adapter.notices.get(position).getLink());
        intent.putExtra("jump_page", "bbs");
        intent.putExtra("title", adapter.notices.get(position).getTitle());
        intent.putExtra("content", adapter.notices.get(position).getContent());
        // Backslashes in the thumbnail path become forward slashes before the path is parsed and
        // appended to the base.
        intent.putExtra("show_img", holder.itemView.getContext().getString(R.string.m_api_base) + Uri.parse(adapter.notices.get(position).getShow_img_thumb().replaceAll("\\\\", "/")));
        holder.itemView.getContext().startActivity(intent);
        }
        }
