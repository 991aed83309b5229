package com.company.hongsheng.main;

import com.company.hongsheng.fxt.bean.StudentBeans;

/**
 * Subclass of com.a.a.c.a_2 fixed to StudentBeans; AttendanceResponseListener2 takes its b()
 * result as the type for parsing.
 */
class StudentBeansTypeToken2 extends com.a.a.c.a_2<StudentBeans> {

    final AttendanceResponseListener2 listener;

    StudentBeansTypeToken2(AttendanceResponseListener2 listener) {
        this.listener = listener;
    }
}
