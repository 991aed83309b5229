/*
 * Binds SubjectBean rows from item_grade_class_item. Each row has a round badge holding the first
 * character of the subject name, with the full name beside it. The badge background comes from a
 * fixed chain of contains checks on the name, where the first match wins and every name gets some
 * background. A row click goes to a GradesClassItemClickListener built from this adapter and the
 * row position.
 */
package com.company.hongsheng.fxt.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.company.hongsheng.main.R;
import com.company.hongsheng.fxt.bean.SubjectBean;

import java.util.List;

/**
 * Lists subjects with a one-character badge whose colour depends on the subject name. studentId is
 * kept for use outside this class.
 */
public class GradesClassAdapter extends RecyclerView.Adapter<GradesClassAdapter.ViewHolder> {
    /**
     * Package-private, like the other fields, so classes in this package holding the adapter can
     * read them.
     */
    Context context;
    List<SubjectBean> subjectList;
    int studentId;


    public GradesClassAdapter(Context context, List<SubjectBean> subjectList, int studentId) {
        this.subjectList = subjectList;
        this.studentId = studentId;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return subjectList.size();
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
                .inflate(R.layout.item_grade_class_item, parent, false);
        return new ViewHolder(view);
    }

    public void bindHolder(final ViewHolder holder, final int position) {
        // Takes the first UTF-16 character, e.g. "数学" gives "数". An empty name throws
        // StringIndexOutOfBoundsException and a null name throws NullPointerException, before any
        // background is set.
        holder.firstView.setText(subjectList.get(position).getSubject_name().substring(0, 1));
        holder.titleView.setText(subjectList.get(position).getSubject_name());
        // The tests use contains rather than startsWith, and order decides ties. "英语" holds both 英
        // and 语 and gets shape_circle_1_bg because 英 is tested first. "生物" holds 物 and 生 and gets
        // shape_circle_4_bg, since 物 comes earlier in the chain.
        if (subjectList.get(position).getSubject_name().contains("英")) {
            holder.firstView.setBackgroundResource(R.drawable.shape_circle_1_bg);
        } else if (subjectList.get(position).getSubject_name().contains("数")) {
            holder.firstView.setBackgroundResource(R.drawable.shape_circle_3_bg);
        } else if (subjectList.get(position).getSubject_name().contains("语")) {
            holder.firstView.setBackgroundResource(R.drawable.shape_circle_2_bg);
        } else if (subjectList.get(position).getSubject_name().contains("物")) {
            holder.firstView.setBackgroundResource(R.drawable.shape_circle_4_bg);
        } else if (subjectList.get(position).getSubject_name().contains("化")) {
            holder.firstView.setBackgroundResource(R.drawable.shape_circle_5_bg);
        } else if (subjectList.get(position).getSubject_name().contains("生")) {
            holder.firstView.setBackgroundResource(R.drawable.shape_circle_6_bg);
        } else if (subjectList.get(position).getSubject_name().contains("地")) {
            holder.firstView.setBackgroundResource(R.drawable.shape_circle_7_bg);
        } else if (subjectList.get(position).getSubject_name().contains("历")) {
            holder.firstView.setBackgroundResource(R.drawable.shape_circle_8_bg);
        } else if (subjectList.get(position).getSubject_name().contains("政")) {
            holder.firstView.setBackgroundResource(R.drawable.shape_circle_9_bg);
        } else if (subjectList.get(position).getSubject_name().contains("体")) {
            holder.firstView.setBackgroundResource(R.drawable.shape_circle_10_bg);
        } else if (subjectList.get(position).getSubject_name().contains("艺")) {
            holder.firstView.setBackgroundResource(R.drawable.shape_circle_11_bg);
        } else if (subjectList.get(position).getSubject_name().contains("美")) {
            holder.firstView.setBackgroundResource(R.drawable.shape_circle_12_bg);
        } else if (subjectList.get(position).getSubject_name().contains("法")) {
            holder.firstView.setBackgroundResource(R.drawable.shape_circle_13_bg);
        } else if (subjectList.get(position).getSubject_name().contains("音")) {
            holder.firstView.setBackgroundResource(R.drawable.shape_circle_14_bg);
        } else if (subjectList.get(position).getSubject_name().contains("品")) {
            holder.firstView.setBackgroundResource(R.drawable.shape_circle_15_bg);
        } else if (subjectList.get(position).getSubject_name().contains("社")) {
            // 社 shares shape_circle_6_bg with 生, so both badges look the same.
            holder.firstView.setBackgroundResource(R.drawable.shape_circle_6_bg);
        }
        else if (subjectList.get(position).getSubject_name().contains("科")) {
            // 科 and the fallback both use shape_circle_10_bg, the same as 体.
            holder.firstView.setBackgroundResource(R.drawable.shape_circle_10_bg);
        }
        else {

            // Every path sets a background, so a recycled badge never keeps the colour of the
            // subject it showed before. Any name matching none of the characters above ends up
            // here.
            holder.firstView.setBackgroundResource(R.drawable.shape_circle_10_bg);
        }
        // Replaces the listener on each bind so the click carries the row's current position.
        holder.rootView.setOnClickListener(new GradesClassItemClickListener(this, position));
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;

        /**
         * The one-character badge whose background marks the subject.
         */
        public final TextView firstView;
        public final TextView titleView;

        public ViewHolder(View rootView) {
            super(rootView);

            this.rootView = rootView;

            firstView = (TextView) rootView.findViewById(R.id.first);
            titleView = (TextView) rootView.findViewById(R.id.title);

        }

        @Override
        public String toString() {
            return super.toString();
        }
    }
}
