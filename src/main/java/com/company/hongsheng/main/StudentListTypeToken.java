package com.company.hongsheng.main;

import com.company.hongsheng.fxt.bean.StudentBeans;

/**
 * Type token for StudentBeans, and the listener reference is unused.
 */
class StudentListTypeToken extends com.a.a.c.a_2<StudentBeans> {
    final StudentListResponseListener owner;
    StudentListTypeToken(StudentListResponseListener listener) {
        this.owner = listener;
    }
}
