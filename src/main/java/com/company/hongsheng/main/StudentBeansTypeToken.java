package com.company.hongsheng.main;

import com.company.hongsheng.fxt.bean.StudentBeans;

/**
 * Fixes the type argument StudentBeans used when the student list reply is parsed.
 */
class StudentBeansTypeToken extends com.google.gson.reflect.TypeToken<StudentBeans> {
    final StudentListResponseListener2 listener;

    StudentBeansTypeToken(StudentListResponseListener2 studentListResponseListener2) {
        this.listener = studentListResponseListener2;
    }
}
