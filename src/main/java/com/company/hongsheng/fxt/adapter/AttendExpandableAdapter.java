/*
 * Feeds an ExpandableListView in which each group is a person from a ContentValuesWithInfo and
 * each child is one of that person's attendance records. The groups list and the attendsByGroup
 * array are parallel: group i's records are at attendsByGroup[i], and a null entry means the group
 * has no children. getGroupView draws the avatar, name and expand arrow. It uses getGroupForLetter
 * so that the FirstPinYin letter tag shows only on the first group of each initial. getChildView
 * draws one record as an arrival or departure row.
 */
package com.company.hongsheng.fxt.adapter;

import android.app.Activity;
import android.content.ContentValues;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.company.hongsheng.main.R;
import com.company.hongsheng.fxt.bean.AttendBean;
import com.company.hongsheng.fxt.bean.ContentValuesWithInfo;
import com.company.hongsheng.fxt.view.ListViewForScrollView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class AttendExpandableAdapter extends BaseExpandableListAdapter{
	
	private Activity activity;
	private List<ContentValuesWithInfo> groups;
	/**
	 * Indexed by group position, so its length must be at least groups.size(); entries may be
	 * null.
	 */
	private List<AttendBean> attendsByGroup[];
	
	private LayoutInflater inflater;

	public Object getChild(int groupPosition, int childPosition) {
		return getAttend(groupPosition,childPosition);
	}
	public AttendExpandableAdapter(Activity activity, List<ContentValuesWithInfo> groups, List<AttendBean>[] attends){
		super();
		this.activity=activity;
		this.groups=groups;
		this.attendsByGroup=attends;
		inflater=LayoutInflater.from(activity);
		
	}
	
	/**
	 * Scans the groups in order and returns the index of the first one whose upper-cased
	 * FirstPinYin starts with the given character, or -1 when none does. With initials A, A, B,
	 * the letter 'B' returns 2. getGroupView makes one such linear scan for each group it draws.
	 */
	public int getGroupForLetter(int letter) {
		for(int i=0;i<groups.size();++i){
			String str = groups.get(i).getValues().getAsString("FirstPinYin");
			int ch = str.toUpperCase().charAt(0);
			if(ch == letter)
				return i;
		}
		return -1;
	}
	
	/**
	 * Returns null for a group whose record list is null. getChildrenCount reports 0 for that
	 * group, so the list does not ask for its children.
	 */
	public AttendBean getAttend(final int groupPosition,final int childPosition) {
		if(attendsByGroup[groupPosition]==null)
			return null;
		return attendsByGroup[groupPosition].get(childPosition);
	}

	/**
	 * Every child and group id is 0. Because hasStableIds returns false, the list does not use
	 * these ids to track rows.
	 */
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// Unlike getGroupView, this method reuses no recycled view or holder: each call inflates a
		// new row.
		convertView = inflater.inflate(R.layout.item_attendance_query_child, null);
		ImageView stateImage = (ImageView) convertView.findViewById(R.id.state_img);
		TextView stateText = (TextView) convertView.findViewById(R.id.state_text);
		TextView timeText = (TextView) convertView.findViewById(R.id.time);
		if (getAttend(groupPosition,childPosition).getStatus() == 1) {
			stateImage.setBackgroundResource(R.drawable.ic_attend_start_time);
			stateText.setText("到校时间");
		} else {
			stateImage.setBackgroundResource(R.drawable.ic_attend_end_time);
			stateText.setText("离校时间");
		}

		String time = getAttend(groupPosition,childPosition).getRecord_time();
		// Characters 8 to 13 of record_time become three colon-separated pairs, so the string must
		// hold at least 14 characters.
		String timeStr = time.substring(8, 10) + ":" + time.substring(10, 12) + ":" + time.substring(12, 14);
		timeText.setText(timeStr);
		return convertView;
	}

	public int getChildrenCount(int groupPosition) {
		if(attendsByGroup[groupPosition]==null)
			return 0;
		return attendsByGroup[groupPosition].size();
	}

	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	public int getGroupCount() {
		return groups.size();
	}

	public long getGroupId(int groupPosition) {
		return 0;
	}

	class ExpandableGroupHolder{
		TextView tagView;
		View lineView;
        TextView nameView;
        ImageView arrowView;
        SimpleDraweeView headView;
        ListViewForScrollView listView;
	}

	public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
							 ViewGroup parent) {
		ContentValues map = groups.get(groupPosition).getValues();
		ExpandableGroupHolder groupHolder;
		if (convertView == null) {
			groupHolder = new ExpandableGroupHolder();
			convertView = inflater.inflate(R.layout.item_attendance_query, null);
			groupHolder.lineView = convertView.findViewById(R.id.view_lv_item_line);
			groupHolder.headView = (SimpleDraweeView) convertView.findViewById(R.id.iv_lv_item_head);
			groupHolder.arrowView = (ImageView) convertView.findViewById(R.id.arrow_img);
			groupHolder.tagView = (TextView) convertView.findViewById(R.id.tv_lv_item_tag);
			groupHolder.nameView = (TextView) convertView.findViewById(R.id.tv_lv_item_name);
			groupHolder.listView = (ListViewForScrollView) convertView.findViewById(R.id.list);
			convertView.setTag(groupHolder);
		} else {
			groupHolder = (ExpandableGroupHolder) convertView.getTag();
		}
		
		// The tag shows only when this group is the first one with its initial. For initials A, A,
		// B, group 0 shows tag A, group 1 hides the tag and shows the divider line, and group 2
		// shows B.
		int groupPos = getGroupForLetter(map.getAsString("FirstPinYin").charAt(0));

		if (groupPosition == groupPos) {
			groupHolder.tagView.setVisibility(View.VISIBLE);
			groupHolder.lineView.setVisibility(View.GONE);
			groupHolder.tagView.setText(map.getAsString("FirstPinYin"));
		} else {
			groupHolder.tagView.setVisibility(View.GONE);
			groupHolder.lineView.setVisibility(View.VISIBLE);
		}
		// The avatar address is the m_api_base string resource followed by the group's photo_url.
		groupHolder.headView.setImageURI(Uri.parse(activity.getString(R.string.m_api_base)+map.getAsString("photo_url")));
		groupHolder.headView.setOnClickListener(new AttendHeadClickListener(activity, map));
		groupHolder.nameView.setText(map.getAsString("name"));
		// The arrow is set on every bind, because a recycled group view may still carry the other
		// arrow.
		if(isExpanded)
			groupHolder.arrowView.setBackgroundResource(R.drawable.arrow_down);
		else
			groupHolder.arrowView.setBackgroundResource(R.drawable.arrow);
		
		return convertView;
	}

	public boolean hasStableIds() {
		return false;
	}

	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}
}
