/*
 * Lists exam grade rows for a sticky-header list and a fast-scroll index, with one section for
 * each run of rows that share the same exam_time. The constructor computes the section start
 * positions once, then derives the names from those starts. For that reason grades must be
 * non-empty and already ordered so that equal exam_time values sit next to each other, and the
 * sections do not follow later changes to the list. A click on a row opens the grade detail
 * through GradeItemClickListener.
 */
package com.company.hongsheng.fxt.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.company.hongsheng.main.R;
import com.company.hongsheng.fxt.bean.GradeListBean;
import com.company.hongsheng.fxt.util.DateUtils;
import com.company.hongsheng.fxt.util.AppUtils;
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

import java.util.ArrayList;
import java.util.List;

public class GradeAdapter extends BaseAdapter implements SectionIndexer, StickyListHeadersAdapter {
	Activity activity;
	List<GradeListBean> grades;
	String realClassIds;
	private int mode;
	private LayoutInflater inflater;
	/**
	 * Start index of each section in grades, in ascending order, with 0 first.
	 */
	private int[] sectionPositions;//存放小组下标
	private String[] sectionNames;//小组名字
	private String todayDate;
	private String yesterdayDate;

	public GradeAdapter(Activity activity, List<GradeListBean> grades, String realClassIds, int mode) {
		super();
		this.activity = activity;
		this.grades = grades;
		this.realClassIds = realClassIds;
		this.mode = mode;
		inflater = LayoutInflater.from(activity);
		// The names are computed from sectionPositions, so this order of the two calls must stay.
		sectionPositions = computeSectionPositions();
		sectionNames = computeSectionNames();
		this.todayDate = DateUtils.getTodayDate();
		this.yesterdayDate = DateUtils.getYesterdayDate();

	}

	//确定小组下标
	private int[] computeSectionPositions() {
		ArrayList<Integer> sectionPositions = new ArrayList<>();
		// grades.get(0) throws on an empty list. For exam times X, X, Y, Y, Y, Z the loop records
		// the starts 0, 2 and 5.
		String prefix = grades.get(0).getExam_time();
		sectionPositions.add(0);
		for (int i = 1; i < grades.size(); i++) {
			if (!grades.get(i).getExam_time().equals(prefix)) {
				prefix = grades.get(i).getExam_time();
				sectionPositions.add(i);
			}
		}
		int[] result = new int[sectionPositions.size()];
		for (int i = 0; i < sectionPositions.size(); i++) {
			result[i] = sectionPositions.get(i);
		}
		return result;
	}

	//确定小组名称
	private String[] computeSectionNames() {
		String[] result = new String[sectionPositions.length];
		for (int i = 0; i < sectionPositions.length; i++) {
			// Each section is named by the exam_time of its first row, so the starts 0, 2, 5 give
			// the names X, Y, Z.
			result[i] = grades.get(sectionPositions[i]).getExam_time();
			Log.i("result", result[i]);
		}
		return result;
	}

	class HeaderHolder {
		TextView headerText;
	}

	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		HeaderHolder headerHolder;
		if (convertView == null) {
			headerHolder = new HeaderHolder();
			convertView = inflater.inflate(R.layout.grade_list_item_header, parent, false);
			headerHolder.headerText = (TextView) convertView.findViewById(R.id.text1);
			convertView.setTag(headerHolder);
		} else {
			headerHolder = (HeaderHolder) convertView.getTag();
		}

		// The header text is the row's own exam_time. It matches the section name because all rows
		// in one section share that value.
		headerHolder.headerText.setText(grades.get(position).getExam_time());

		return convertView;
	}


	/**
	 * The header id is the digits of exam_time read as one number (2024-09-05 gives 20240905), so
	 * each time has its own header.
	 */
	public long getHeaderId(int position) {
		// exam_time must contain digits that fit in a long, or parseLong throws.
		return Long.parseLong(grades.get(position).getExam_time().replaceAll("\\D", ""));
	}

	//根据小组算下标
	public int getPositionForSection(int section) {
		// An out-of-range section is clamped to the first or last one, so a fast-scroll index past
		// either end still returns a valid start.
		if (section >= sectionPositions.length) {
			section = sectionPositions.length - 1;
		} else if (section < 0) {
			section = 0;
		}
		return sectionPositions[section];
	}

	//根据下标算小组数
	public int getSectionForPosition(int position) {
		// Returns the section whose start is the last one not greater than position. With starts
		// 0, 2, 5, position 3 stops at i = 2 and returns 1, and position 7 falls through to the
		// last section, 2.
		for (int i = 0; i < sectionPositions.length; i++) {
			if (position < sectionPositions[i]) {
				return i - 1;
			}
		}
		return sectionPositions.length - 1;
	}

	public Object[] getSections() {
		return sectionNames;
	}


	public int getCount() {
		return grades.size();
	}

	public Object getItem(int position) {
		return grades.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	class GradeHolder {
		TextView subjectView;
		TextView titleView;
		TextView timeView;
		TextView totalScoreView;
		TextView averageView;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		GradeHolder holder;
		if (convertView == null) {
			holder = new GradeHolder();
			convertView = inflater.inflate(R.layout.item_grade, null);
			holder.subjectView = (TextView) convertView.findViewById(R.id.type);
			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			holder.timeView = (TextView) convertView.findViewById(R.id.time);
			holder.totalScoreView = (TextView) convertView.findViewById(R.id.total_score);
			holder.averageView = (TextView) convertView.findViewById(R.id.average);
			convertView.setTag(holder);
		} else {
			holder = (GradeHolder) convertView.getTag();
		}

		holder.subjectView.setText(grades.get(position).getSubject_name());
		holder.titleView.setText("标题: " + grades.get(position).getExam_name());
		holder.timeView.setText("时间: " + grades.get(position).getExam_time());
		// average must parse as a number. It is rounded to one decimal place before
		// AppUtils.formatScore.
		holder.averageView.setText("平均分: " + AppUtils.formatScore(String.format("%.1f", Double.parseDouble(grades.get(position).getAverage()))));
		holder.totalScoreView.setText("总分: " + grades.get(position).getTotal_score());

		// A new listener is set on each bind so that a recycled row opens the grade at its current
		// position, not the one it showed before.
		convertView.setOnClickListener(new GradeItemClickListener(this, position));
		return convertView;
	}
}
