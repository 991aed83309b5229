/*
 * Shows a list of BonusListBean entries in a RecyclerView, one item_bonus_item row per entry with
 * a title, a time and a thumbnail image. onCreateViewHolder and onBindViewHolder hand off to the
 * public newViewHolder and bindHolder, so the same steps can also be called directly. The adapter
 * keeps the list reference it was given and reads its size and items on each call, so the caller
 * must notify the adapter after changing that list.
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
import com.company.hongsheng.fxt.bean.BonusListBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class BonusAdapter extends RecyclerView.Adapter<BonusAdapter.ViewHolder> {
    /**
     * Used only to read the m_api_base string resource when building image addresses.
     */
    private Context context;
    private List<BonusListBean> bonusList;

    public BonusAdapter(Context context, List<BonusListBean> bonusList) {
        this.bonusList = bonusList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return bonusList.size();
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
                .inflate(R.layout.item_bonus_item, parent, false);
        return new ViewHolder(view);
    }

    public void bindHolder(final ViewHolder holder, final int position) {
        holder.titleView.setText(bonusList.get(position).getEvent_name());
        holder.timeView.setText(bonusList.get(position).getEvent_time());
        // The image URI is the m_api_base string followed by the thumbnail path with each
        // backslash turned into a forward slash. The regex "\\\\" matches one literal backslash,
        // so a path like up\a.jpg becomes up/a.jpg. A null thumbnail path throws a
        // NullPointerException here.
        holder.imageView.setImageURI(Uri.parse(context.getString(R.string.m_api_base)
                + bonusList.get(position).getImg_thumb().replaceAll("\\\\", "/")));
    }

    /**
     * Looks up the row's three child views by id once per inflated row, so later binds of a
     * recycled row skip the view-tree search.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        public final TextView titleView;
        public final TextView timeView;
        public final SimpleDraweeView imageView;

        public ViewHolder(View rootView) {
            super(rootView);

            this.rootView = rootView;
            titleView = (TextView) rootView.findViewById(R.id.title);
            timeView = (TextView) rootView.findViewById(R.id.time);
            imageView = (SimpleDraweeView) rootView.findViewById(R.id.img);


        }

        @Override
        public String toString() {
            return super.toString();
        }
    }
}
