/*
 * Group click handler for the attendance list: the first click on a student row starts loading
 * that student's records, and later clicks, once records are cached in attendLists, toggle the
 * group.
 */
package com.company.hongsheng.main;

import android.view.View;
import android.widget.ExpandableListView;

class AttendanceQueryGroupClickListener implements ExpandableListView.OnGroupClickListener {
  final AttendanceQueryActivity activity;
    AttendanceQueryGroupClickListener(AttendanceQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v,
                                int groupPosition, long id) {
        // A null slot means no records are loaded yet; AttendanceQueryResponseListener fills it
        // and expands the group when the reply succeeds.
        if (activity.attendLists[groupPosition] == null) {
            // groupPosition indexes both attendLists and the sorted contentList, whose row holds
            // the student's id.
            activity.loadStudentAttendance(groupPosition, activity.contentList.get(groupPosition).getValues().getAsInteger("id") + "");
        } else {
            activity.toggleGroup(parent, groupPosition);
        }
        // 展开和收起已自行处理，返回 true 阻止默认行为
        return true;
    }
}
