/*
 * Lists a staff member's classes, one row per StaffClassBean, showing the class name with its
 * subject and a selected or unselected flag. getView reuses recycled rows through the holder in
 * the tag and reads the flag from the bean on every bind. The selection state therefore lives in
 * the beans, and a row shows a change only after it is rebound.
 */
package com.company.hongsheng.fxt.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.company.hongsheng.main.R;
import com.company.hongsheng.fxt.bean.StaffClassBean;

import java.util.List;

public class StaffClassAdapter extends BaseAdapter{
	private Activity activity;
	private List<StaffClassBean> staffClasses;

	private LayoutInflater inflater;
	
	public StaffClassAdapter(Activity activity, List<StaffClassBean> staffClasses){
		super();
		this.activity = activity;
		this.staffClasses = staffClasses;

		inflater=LayoutInflater.from(activity);
	}

	public int getCount() {
		return staffClasses.size();
	}

	public Object getItem(int position) {
		return staffClasses.get(position);
	}

	public long getItemId(int position) {
		return position;
	}
	
	class StaffClassHolder{
		TextView nameView;
		ImageView flagView;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		StaffClassHolder holder;
		if (convertView == null) {
			holder = new StaffClassHolder();
			convertView = inflater.inflate(R.layout.item_name_class_staff_item, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.class_name);
			holder.flagView = (ImageView) convertView.findViewById(R.id.img_flag);
			convertView.setTag(holder);
		} else {
			holder = (StaffClassHolder) convertView.getTag();
		}


        // Both branches set the flag, so a recycled row never keeps the previous row's icon.
        if (staffClasses.get(position).iselected()) {
			holder.flagView.setBackgroundResource(R.drawable.ic_selected);
		} else {
			holder.flagView.setBackgroundResource(R.drawable.ic_unselected);
		}

		// Two spaces separate the class name from the bracketed subject: Class 3 and Math give
		// "Class 3  (Math)".
		holder.nameView.setText(staffClasses.get(position).getReal_class_name()+"  ("+staffClasses.get(position).getSubject_name()+")");

		return convertView;
	}
}
