package com.company.hongsheng.main;

import com.company.hongsheng.fxt.bean.StaffClassBeans;
import com.google.gson.reflect.TypeToken;

/**
 * The anonymous subclass keeps the generic type for Gson; the listener field is never read.
 */
class SchoolSwitchStaffClassTypeToken extends TypeToken<StaffClassBeans> {
    final SchoolSwitchStaffClassListener listener;

    SchoolSwitchStaffClassTypeToken(SchoolSwitchStaffClassListener listener) {
        this.listener = listener;
    }
}
