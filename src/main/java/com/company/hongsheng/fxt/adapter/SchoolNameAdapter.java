/*
 * Lists SchoolListBean entries for a SchoolListActivity, one item_name_school_item row each with a
 * role icon, an organisation name and a real name. Each bound row gets a SchoolNameClickListener
 * built from this adapter and the row position. The activity field is package-private, so classes
 * in this package can reach it through the adapter. Rows are created and bound through
 * newViewHolder and bindHolder.
 */
package com.company.hongsheng.fxt.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.company.hongsheng.main.R;
import com.company.hongsheng.main.SchoolListActivity;
import com.company.hongsheng.fxt.bean.SchoolListBean;

import java.util.List;

public class SchoolNameAdapter extends RecyclerView.Adapter<SchoolNameAdapter.ViewHolder> {
    SchoolListActivity activity;
    private List<SchoolListBean> schoolList;


    public SchoolNameAdapter(SchoolListActivity activity, List<SchoolListBean> schoolList) {
        this.schoolList = schoolList;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return schoolList.size();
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
                .inflate(R.layout.item_name_school_item, parent, false);
        return new ViewHolder(view);
    }

    public void bindHolder(final ViewHolder holder, final int position) {
        // Only type 1 gets the teacher icon, and every other value gets the student icon. Both
        // branches set the background, so a recycled row never keeps the previous row's icon.
        if (schoolList.get(position).getType() == 1) {
            holder.avatarView.setBackgroundResource(R.drawable.ic_teacher_h);
        } else {
            holder.avatarView.setBackgroundResource(R.drawable.ic_student_h);
        }

        holder.schoolNameView.setText(schoolList.get(position).getOrg_name());
        holder.realNameView.setText(schoolList.get(position).getRealname());
        // A fresh listener per bind keeps the click tied to the row's current position.
        holder.rootView.setOnClickListener(new SchoolNameClickListener(this, position));
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;

        /**
         * Shows the role icon, which is set as the background rather than the image.
         */
        public final ImageView avatarView;
        public final TextView schoolNameView;
        public final TextView realNameView;

        public ViewHolder(View rootView) {
            super(rootView);

            this.rootView = rootView;
            avatarView = (ImageView) rootView.findViewById(R.id.img);
            schoolNameView = (TextView) rootView.findViewById(R.id.school_name);
            realNameView = (TextView) rootView.findViewById(R.id.real_name);
        }

        @Override
        public String toString() {
            return super.toString();
        }
    }
}
