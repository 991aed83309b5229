/*
 * Shows a list of ScoreBean entries, one row each with an avatar, a name, a score and a rank. The
 * score string is parsed to a double, formatted to one decimal place, passed through
 * AppUtils.formatScore and suffixed with 分. The rank is shown as 第N名. Row creation and binding go
 * through newViewHolder and bindHolder, which read the caller's list on each call.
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
import com.company.hongsheng.fxt.bean.ScoreBean;
import com.company.hongsheng.fxt.util.AppUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ClassGradeDetailAdapter extends RecyclerView.Adapter<ClassGradeDetailAdapter.ViewHolder> {
    private Context context;
    private List<ScoreBean> scoreList;

    public ClassGradeDetailAdapter(Context context, List<ScoreBean> scoreList) {
        this.scoreList = scoreList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return scoreList.size();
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
                .inflate(R.layout.item_class_grade_detail_item, parent, false);
        return new ViewHolder(view);
    }

    public void bindHolder(final ViewHolder holder, final int position) {

        // The avatar URI is the m_api_base string with headimg_url appended as it stands, with no
        // slash rewriting.
        holder.avatarView.setImageURI(Uri.parse(context.getString(R.string.m_api_base)+ scoreList.get(position).getHeadimg_url()));
        holder.nameView.setText(scoreList.get(position).getRealname());
        // Double.parseDouble throws NumberFormatException on a non-numeric score and
        // NullPointerException on null. "%.1f" rounds half up in the default locale, so a score of
        // "87.25" becomes "87.3" before formatScore sees it, and 分 is appended to whatever
        // formatScore returns.
        holder.scoreView.setText(AppUtils.formatScore(String.format("%.1f", Double.parseDouble(scoreList.get(position).getScore())))+"分");
        // Wraps the sort value, e.g. sort 3 gives 第3名; a null sort is shown as the text "null".
        holder.rankView.setText("第"+scoreList.get(position).getSort()+"名");


    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;

        public final SimpleDraweeView avatarView;
        public final TextView nameView;
        public final TextView scoreView;
        public final TextView rankView;

        public ViewHolder(View rootView) {
            super(rootView);

            this.rootView = rootView;

            avatarView = (SimpleDraweeView) rootView.findViewById(R.id.img);
            nameView = (TextView) rootView.findViewById(R.id.name);
            scoreView = (TextView) rootView.findViewById(R.id.score);
            rankView = (TextView) rootView.findViewById(R.id.rank);
        }

        @Override
        public String toString() {
            return super.toString();
        }
    }
}
