/*
 * Date picker callback that stores the chosen date on AttendanceQueryActivity as separate fields,
 * as display text and as a compact recordTime string, and moves its calendar to it.
 */
package com.company.hongsheng.main;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class AttendanceQueryDateSetListener implements DatePickerDialog.OnDateSetListener {
  final AttendanceQueryActivity activity;
    AttendanceQueryDateSetListener(AttendanceQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        activity.year = year;
        activity.month = month;
        activity.day = dayOfMonth;
        activity.time_text.setText(year + "年" + (month + 1) + "月" + dayOfMonth + "日");
        // DatePicker months are zero-based, hence +1, and both parts are zero-padded; year Y,
        // month 2, day 5 gives Y followed by "0305".
        activity.recordTime = activity.year + (activity.month + 1 < 10 ? "0" + (activity.month + 1) : "" + (activity.month + 1)) + "" + (activity.day < 10 ? "0" + activity.day : "" + activity.day) + "";
        activity.calendar.set(year, month, dayOfMonth);
    }
}
