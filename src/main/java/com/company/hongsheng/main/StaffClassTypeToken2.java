package com.company.hongsheng.main;

import com.company.hongsheng.fxt.bean.StaffClassBeans;
import com.google.gson.reflect.TypeToken;

/**
 * The anonymous subclass keeps the generic type for Gson; the listener field is never read.
 */
class StaffClassTypeToken2 extends TypeToken<StaffClassBeans> {
    final StaffClassResponseListener2 listener;

    StaffClassTypeToken2(StaffClassResponseListener2 staffClassResponseListener2) {
        this.listener = staffClassResponseListener2;
    }
}
