/*
 * Handles a date picked on the attendance detail screen. It stores the year, zero-based month and
 * day on the activity, shows the date as text, builds the compact recordTime key, moves the
 * activity's calendar to the same day and reloads attendance. loadAttendance is called last, so it
 * sees every updated field.
 */
package com.company.hongsheng.main;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class AttendanceDateSetListener implements DatePickerDialog.OnDateSetListener {
    final AttendanceDetailActivity attendanceDetailActivity;

    AttendanceDateSetListener(AttendanceDetailActivity attendanceDetailActivity) {
        this.attendanceDetailActivity = attendanceDetailActivity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        this.attendanceDetailActivity.year = year;
        this.attendanceDetailActivity.month = monthOfYear;
        this.attendanceDetailActivity.day = dayOfMonth;
        // monthOfYear is zero-based, so one is added for display: March 5, 2016 arrives as month 2
        // and is shown with 3 as the month.
        this.attendanceDetailActivity.time_text.setText(year + "年" + (this.attendanceDetailActivity.month + 1) + "月" + this.attendanceDetailActivity.day + "日");
        // The month and the day are padded to two digits. Example: 2016, month index 2, day 5 gives
        // "20160305".
        this.attendanceDetailActivity.recordTime = this.attendanceDetailActivity.year + (this.attendanceDetailActivity.month + 1 < 10 ? "0" + (this.attendanceDetailActivity.month + 1) : "" + (this.attendanceDetailActivity.month + 1)) + (this.attendanceDetailActivity.day < 10 ? "0" + this.attendanceDetailActivity.day : "" + this.attendanceDetailActivity.day);
        this.attendanceDetailActivity.calendar.set(year, monthOfYear, dayOfMonth);
        this.attendanceDetailActivity.loadAttendance();
    }
}
