/*
 * Shows a flat list of attendance records, one row per AttendBean, using the same row layout as
 * the child rows of AttendExpandableAdapter. getView reuses a recycled row through the holder kept
 * in its tag, then fills the icon, label and time from the record at that position.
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
import com.company.hongsheng.fxt.bean.AttendBean;

import java.util.List;

public class AttendChildAdapter extends BaseAdapter{
	private Activity activity;
	private List<AttendBean> attends;

	private LayoutInflater inflater;
	
	public AttendChildAdapter(Activity activity, List<AttendBean> attends){
		super();
		this.activity = activity;
		this.attends = attends;
		inflater=LayoutInflater.from(activity);
	}
	
	public int getCount() {
		return attends.size();
	}

	public Object getItem(int position) {
		return attends.get(position);
	}

	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Keeps the three looked-up views of a row so that a recycled row skips findViewById.
	 */
	class AttendChildHolder{
		ImageView stateImage;
		TextView stateText;
	    TextView timeText;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		AttendChildHolder holder;
		if (convertView == null) {
			holder = new AttendChildHolder();
			convertView = inflater.inflate(R.layout.item_attendance_query_child, null);
			holder.stateImage = (ImageView) convertView.findViewById(R.id.state_img);
			holder.stateText = (TextView) convertView.findViewById(R.id.state_text);
			holder.timeText = (TextView) convertView.findViewById(R.id.time);


			convertView.setTag(holder);
		} else {
			holder = (AttendChildHolder) convertView.getTag();
		}


	// Status 1 picks the arrival icon and label; every other status value falls to the departure
	// branch, not only one particular value.
	if (attends.get(position).getStatus() == 1) {
			holder.stateImage.setBackgroundResource(R.drawable.ic_attend_start_time);
			holder.stateText.setText("到校时间");
		} else {
			holder.stateImage.setBackgroundResource(R.drawable.ic_attend_end_time);
			holder.stateText.setText("离校时间");
		}
		String recordTime = attends.get(position).getRecord_time();
		// record_time needs at least 14 characters, and characters 8 to 13 become the shown time:
		// a value whose characters 8 to 13 are 073015 shows 07:30:15. A shorter string makes
		// substring throw.
		String time = recordTime.substring(8, 10) + ":" + recordTime.substring(10, 12) + ":" + recordTime.substring(12, 14);
		holder.timeText.setText(time);
		return convertView;
	}
}
