package com.company.hongsheng.main;

import com.company.hongsheng.fxt.bean.StudentBeans;

/**
 * Subclass of TypeToken fixed to StudentBeans; AttendanceResponseListener2 takes its getType()
 * result as the type for parsing.
 */
class StudentBeansTypeToken2 extends com.google.gson.reflect.TypeToken<StudentBeans> {

    final AttendanceResponseListener2 listener;

    StudentBeansTypeToken2(AttendanceResponseListener2 listener) {
        this.listener = listener;
    }
}
