/*
 * Shows a list of ScoreBean exam results, one row each with an exam name, an exam time, a score
 * and a rank. The score is parsed, formatted to one decimal place, passed through
 * AppUtils.formatScore and suffixed with 分. The rank reads 第N名. The adapter reads the caller's
 * list on every count and bind, and rows have no click handling.
 */
package com.company.hongsheng.fxt.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.company.hongsheng.main.R;
import com.company.hongsheng.fxt.bean.ScoreBean;
import com.company.hongsheng.fxt.util.AppUtils;

import java.util.List;

public class GradesClassDetailAdapter extends RecyclerView.Adapter<GradesClassDetailAdapter.ViewHolder> {
    private List<ScoreBean> scoreList;

    /**
     * The context argument is neither stored nor used; only the list reference is kept.
     */
    public GradesClassDetailAdapter(Context context, List<ScoreBean> scoreList) {
        this.scoreList = scoreList;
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
                .inflate(R.layout.item_grade_class_detail_item, parent, false);
        return new ViewHolder(view);
    }

    public void bindHolder(final ViewHolder holder, final int position) {
        holder.descView.setText(scoreList.get(position).getExam_name());
        holder.timeView.setText(scoreList.get(position).getExam_time());
        // "92" parses to 92.0 and formats as "92.0" before formatScore runs. A non-numeric or null
        // score throws here, and the decimal separator follows the default locale.
        holder.scoreView.setText(AppUtils.formatScore(String.format("%.1f", Double.parseDouble(scoreList.get(position).getScore())))+"分");
        // E.g. a sort value of 12 is shown as 第12名.
        holder.rankView.setText("第"+scoreList.get(position).getSort()+"名");

    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;

        public final TextView descView;
        public final TextView timeView;
        public final TextView scoreView;
        public final TextView rankView;

        public ViewHolder(View rootView) {
            super(rootView);

            this.rootView = rootView;

            descView = (TextView) rootView.findViewById(R.id.desc);
            timeView = (TextView) rootView.findViewById(R.id.time);
            scoreView = (TextView) rootView.findViewById(R.id.score);
            rankView = (TextView) rootView.findViewById(R.id.rank);
        }

        @Override
        public String toString() {
            return super.toString();
        }
    }
}
