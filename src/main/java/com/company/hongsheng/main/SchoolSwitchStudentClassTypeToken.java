package com.company.hongsheng.main;

import com.company.hongsheng.fxt.bean.StudentClassBeans;
import com.google.gson.reflect.TypeToken;

/**
 * The anonymous subclass keeps the generic type for Gson; the listener field is never read.
 */
class SchoolSwitchStudentClassTypeToken extends TypeToken<StudentClassBeans> {
    final SchoolSwitchStudentClassListener listener;

    SchoolSwitchStudentClassTypeToken(SchoolSwitchStudentClassListener listener) {
        this.listener = listener;
    }
}
