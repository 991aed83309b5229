package com.company.hongsheng.main;

import com.company.hongsheng.fxt.bean.StudentBeans;

/**
 * Subclass of TypeToken fixed to StudentBeans; AttendanceStudentsResponseListener takes its
 * getType() result as the type for parsing.
 */
class AttendanceStudentsTypeToken extends com.google.gson.reflect.TypeToken<StudentBeans> {

    final AttendanceStudentsResponseListener listener;

    AttendanceStudentsTypeToken(AttendanceStudentsResponseListener listener) {
        this.listener = listener;
    }
}
