/*
 * Gives Gson the StaffClassBeans type through a TypeToken subclass that StaffClassListener creates
 * for each response.
 */
package com.company.hongsheng.main;

import com.company.hongsheng.fxt.bean.StaffClassBeans;
import com.google.gson.reflect.TypeToken;

class StaffClassListType extends TypeToken<StaffClassBeans> {
    final StaffClassListener parent;

    StaffClassListType(StaffClassListener listener) {
        parent = listener;
    }
}
