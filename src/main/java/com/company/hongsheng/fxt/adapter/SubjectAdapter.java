/*
 * Lists subjects with a radio button for a single choice. The choice is held only as the index
 * selectedPosition, which starts at 0, and not as a flag on the beans. getView checks the radio
 * button of the row at that index and unchecks every other row.
 */
package com.company.hongsheng.fxt.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.company.hongsheng.main.R;
import com.company.hongsheng.fxt.bean.SubjectBean;

import java.util.List;

public class SubjectAdapter extends BaseAdapter {
	private Activity activity;
	private List<SubjectBean> subjects;
	private LayoutInflater inflater;
	public SubjectAdapter(Activity activity, List<SubjectBean> subjects) {
		super();
		this.activity = activity;
		this.subjects = subjects;
		inflater = LayoutInflater.from(activity);
	}

	@Override
	public int getCount() {
		return subjects.size();
	}

	@Override
	public Object getItem(int position) {
		return subjects.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	class SubjectHolder {
		TextView nameView;
		RadioButton checkBox;
	}

	int selectedPosition = 0;

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		SubjectHolder holder;
		if (convertView == null) {
			holder = new SubjectHolder();
			convertView = inflater.inflate(R.layout.item_subject_item, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.class_name);
			holder.checkBox = (RadioButton) convertView.findViewById(R.id.img_flag);
			convertView.setTag(holder);
		} else {
			holder = (SubjectHolder) convertView.getTag();
		}


        // Unchecking the other rows matters because a recycled row may still be checked from its
        // old position.
        if (selectedPosition == position) {
			holder.checkBox.setChecked(true);
		} else {
			holder.checkBox.setChecked(false);
		}

		holder.nameView.setText(subjects.get(position).getSubject_name());

		return convertView;
	}

	/**
	 * Only stores the index. Rows already drawn keep their radio state until the list rebinds
	 * them, for example after notifyDataSetChanged.
	 */
	public void setSelectedPosition(int position) {
		selectedPosition = position;
	}
}
