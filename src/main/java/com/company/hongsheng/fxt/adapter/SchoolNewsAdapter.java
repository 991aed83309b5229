/*
 * Shows ArticleListBean school news, one item_news_school_item row each with a title, content text
 * and a thumbnail. The thumbnail address is built from the m_api_base string and the article's
 * show_img_thumb path. Each row's click goes to a SchoolNewsClickListener built from this adapter,
 * the row position and the holder itself. Rows are created and bound through newViewHolder and
 * bindHolder, which read the caller's list on each call.
 */
package com.company.hongsheng.fxt.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.company.hongsheng.main.R;
import com.company.hongsheng.fxt.bean.ArticleListBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class SchoolNewsAdapter extends RecyclerView.Adapter<SchoolNewsAdapter.ViewHolder> {
    /**
     * Package-private, so other classes in this package, such as the click listener given this
     * adapter, can read the context and list.
     */
    Context context;
    List<ArticleListBean> articleList;


    public SchoolNewsAdapter(Context context, List<ArticleListBean> articleList) {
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
                .inflate(R.layout.item_news_school_item, parent, false);
        return new ViewHolder(view);
    }

    public void bindHolder(final ViewHolder holder, final int position) {
        holder.titleView.setText(articleList.get(position).getTitle());

        holder.contentView.setText(articleList.get(position).getContent());

            // Each backslash in the thumbnail path becomes a forward slash before the path is
            // appended to the m_api_base string, e.g. news\1.png becomes news/1.png. A null path
            // throws NullPointerException.
            holder.imageView.setImageURI(Uri.parse(context.getString(R.string.m_api_base) + articleList.get(position).getShow_img_thumb().replaceAll("\\\\", "/")));

        // The holder is passed along with the position, so the listener can reach this row's views
        // when clicked. The listener is replaced on each bind.
        holder.rootView.setOnClickListener(new SchoolNewsClickListener(this,position,holder));

    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;

        public final TextView titleView;
        public final TextView contentView;
        public final SimpleDraweeView imageView;

        public ViewHolder(View rootView) {
            super(rootView);

            this.rootView = rootView;

            titleView = (TextView) rootView.findViewById(R.id.title);
            contentView = (TextView) rootView.findViewById(R.id.content);
            imageView = (SimpleDraweeView) rootView.findViewById(R.id.img);
        }

        @Override
        public String toString() {
            return super.toString();
        }
    }
}
