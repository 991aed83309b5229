package com.company.hongsheng.main;

import android.view.View;
import android.widget.ExpandableListView;

import com.company.hongsheng.fxt.bean.StudentBean;

class AttendanceQueryGroupClickListener implements ExpandableListView.OnGroupClickListener {
  final AttendanceQueryActivity activity;
    AttendanceQueryGroupClickListener(AttendanceQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v,
                                int groupPosition, long id) {
        // Records are loaded lazily for each group. The first click fetches them, and later clicks
        // only expand or collapse the group.
        if (activity.attendRecords[groupPosition] == null) {
            // groupPosition indexes both attendRecords and studentList, so the two must keep the
            // same order and length.
            activity.requestAttendance(groupPosition, activity.studentList.get(groupPosition).getStudent_id() + "");
        } else {
            activity.toggleGroup(parent, groupPosition);
        }
        // 展开和收起已自行处理，返回 true 阻止默认行为
        return true;
    }
}
