package com.company.hongsheng.main;

import com.company.hongsheng.fxt.bean.StudentClassBeans;
import com.google.gson.reflect.TypeToken;

/**
 * The anonymous subclass keeps the generic type for Gson; the listener field is never read.
 */
class StudentClassTypeToken2 extends TypeToken<StudentClassBeans> {
    final StudentClassResponseListener2 listener;

    StudentClassTypeToken2(StudentClassResponseListener2 studentClassResponseListener2) {
        this.listener = studentClassResponseListener2;
    }
}
