/*
 * Gives Gson the generic StudentBeans type for parsing the student list reply, as a subclass of
 * TypeToken.
 */
package com.company.hongsheng.main;

import com.company.hongsheng.fxt.bean.StudentBeans;

class StudentBeansTypeToken extends com.google.gson.reflect.TypeToken<StudentBeans> {
    final StudentListActivityResponseListener listener;

    StudentBeansTypeToken(StudentListActivityResponseListener listener) {
        this.listener = listener;
    }
}
