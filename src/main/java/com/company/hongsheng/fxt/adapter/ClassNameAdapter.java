/*
 * Lists StaffClassBean entries for a ClassListActivity, showing each entry's real_class_name in an
 * item_name_class_item row. Each bound row gets a ClassItemClickListener built from this adapter
 * and the row position. The fields are package-private, so classes in this package such as that
 * listener can reach the activity, the list and the keyword through the adapter. The keyword is
 * stored but not read within this class.
 */
package com.company.hongsheng.fxt.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.company.hongsheng.main.ClassListActivity;
import com.company.hongsheng.main.R;
import com.company.hongsheng.fxt.bean.StaffClassBean;

import java.util.List;

public class ClassNameAdapter extends RecyclerView.Adapter<ClassNameAdapter.ViewHolder> {
    ClassListActivity activity;
    List<StaffClassBean> classList;
    String keyword;

    public ClassNameAdapter(ClassListActivity activity, List<StaffClassBean> classList,
                            String keyword) {
        this.classList = classList;
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public int getItemCount() {
        return classList.size();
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
                .inflate(R.layout.item_name_class_item, parent, false);
        return new ViewHolder(view);
    }

    public void bindHolder(final ViewHolder holder, final int position) {
        holder.nameView.setText(classList.get(position).getReal_class_name());
        // A new listener is set on every bind and replaces the one from the holder's earlier
        // position, so a recycled row reports the position it now shows. The position is fixed at
        // bind time and stays stale if the list changes without a rebind.
        holder.rootView.setOnClickListener(new ClassItemClickListener(this,position));
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;

        public final TextView nameView;


        public ViewHolder(View rootView) {
            super(rootView);

            this.rootView = rootView;

            nameView = (TextView) rootView.findViewById(R.id.class_name);

        }

        @Override
        public String toString() {
            return super.toString();
        }
    }
}
