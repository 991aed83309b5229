/*
 * Shows school notices in a RecyclerView, each as a card with a thumbnail, title and content that
 * opens through SchoolNoticeClickListener. The list arrives only through setNotices. When given
 * null, setNotices puts in a single placeholder item, so the list shows one no-network panel
 * instead of nothing.
 */
package com.company.hongsheng.fxt.adapter;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.hongsheng.main.R;
import com.company.hongsheng.fxt.bean.ArticleListBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class SchoolNoticeAdapter extends RecyclerView.Adapter{
    /**
     * Null until setNotices runs. getItemCount reads it, so setNotices must be called before the
     * RecyclerView asks for the count.
     */
    List<ArticleListBean> notices;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attach set to false gives the row the parent's layout
        // params and leaves adding the row to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice_school_item,parent,false);
        return new  SchoolNoticeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SchoolNoticeViewHolder viewHolder = (SchoolNoticeViewHolder) holder;
        // A notice with a null title is the placeholder made by setNotices, so the card is hidden
        // and the no-network panel is shown instead; a notice with a title shows the card again.
        if (notices.get(position).getTitle() == null) {
            viewHolder.mView.setVisibility(View.GONE);
            viewHolder.no_network.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mView.setVisibility(View.VISIBLE);
            viewHolder.no_network.setVisibility(View.GONE);
            viewHolder.title.setText(notices.get(position).getTitle());
            viewHolder.content.setText(notices.get(position).getContent());
            // Backslashes in show_img_thumb become forward slashes before the path is appended to
            // the m_api_base string, so a thumb of a\b.jpg loads the base followed by a/b.jpg.
            viewHolder.img.setImageURI(holder.itemView.getContext().getString(R.string.m_api_base)+Uri.parse(notices.get(position).getShow_img_thumb().replaceAll("\\\\","/")));
            viewHolder.mView.setOnClickListener(new SchoolNoticeClickListener(this,holder, position));
        }
    }


    @Override
    public int getItemCount() {
        return notices.size();
    }

    public void setNotices(List<ArticleListBean> notices) {
        if (notices==null){
            notices = new ArrayList<>();
            notices.add(new ArticleListBean());
        }
        this.notices = notices;
        // Redraws every row, since the whole list object has been replaced.
        notifyDataSetChanged();
    }

    public static class SchoolNoticeViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.img)
        SimpleDraweeView img;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.no_network)
        RelativeLayout no_network;
        @BindView(R.id.view)
        LinearLayout mView;

        public SchoolNoticeViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView once, when the holder is created.
            ButterKnife.bind(this,itemView);
        }
    }
}
