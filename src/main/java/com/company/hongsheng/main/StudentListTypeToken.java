/*
 * Captures the StudentBeans type for Gson through the TypeToken superclass, and stores the
 * listener that created it.
 */
package com.company.hongsheng.main;

import com.company.hongsheng.fxt.bean.StudentBeans;

class StudentListTypeToken extends com.google.gson.reflect.TypeToken<StudentBeans> {
    final StudentListResponseListener owner;
    StudentListTypeToken(StudentListResponseListener listener) {
        this.owner = listener;
    }
}
