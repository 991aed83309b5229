/*
 * Shows ArticleListBean notices, one item_notice_class_item row each with a title, content text
 * and an add time. Each row's click goes to a NoticeItemClickListener built from this adapter and
 * the row position. Rows are created and bound through newViewHolder and bindHolder, which read
 * the caller's list on each call.
 */
package com.company.hongsheng.fxt.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.company.hongsheng.main.R;
import com.company.hongsheng.fxt.bean.ArticleListBean;

import java.util.List;

public class ClassNoticeAdapter extends RecyclerView.Adapter<ClassNoticeAdapter.ViewHolder> {
    /**
     * Package-private, so other classes in this package, such as the click listener given this
     * adapter, can read the context and list.
     */
    Context context;
    List<ArticleListBean> articleList;


    public ClassNoticeAdapter(Context context, List<ArticleListBean> articleList) {
        this.articleList = articleList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return articleList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        bindHolder(holder, position);
    }

    public ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_notice_class_item, parent, false);
        return new ViewHolder(view);
    }

    public void bindHolder(final ViewHolder holder, final int position) {
        holder.titleView.setText(articleList.get(position).getTitle());
        holder.contentView.setText(articleList.get(position).getContent());
        holder.timeView.setText(articleList.get(position).getAdd_time());

        // Rebinding sets a fresh listener, so a recycled row's click carries its current position
        // rather than the one it was first bound to.
        holder.rootView.setOnClickListener(new NoticeItemClickListener(this,position));


    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;

        public final TextView titleView;
        public final TextView contentView;
        public final TextView timeView;

        public ViewHolder(View rootView) {
            super(rootView);

            this.rootView = rootView;

            titleView = (TextView) rootView.findViewById(R.id.title);
            contentView = (TextView) rootView.findViewById(R.id.content);
            timeView = (TextView) rootView.findViewById(R.id.time);

        }

        @Override
        public String toString() {
            return super.toString();
        }
    }
}
