/*
 * Subclasses TypeToken so getType() yields StudentClassBeans for Gson; the listener field only
 * holds its creator.
 */
package com.company.hongsheng.main;

import com.company.hongsheng.fxt.bean.StudentClassBeans;
import com.google.gson.reflect.TypeToken;

class StudentClassTypeToken extends TypeToken<StudentClassBeans> {
    final StudentClassResponseListener listener;

    StudentClassTypeToken(StudentClassResponseListener listener) {
        this.listener = listener;
    }
}
