/*
 * Subclasses TypeToken so getType() yields StaffClassBeans for Gson; the listener field only holds
 * its creator.
 */
package com.company.hongsheng.main;

import com.company.hongsheng.fxt.bean.StaffClassBeans;
import com.google.gson.reflect.TypeToken;

class StaffClassTypeToken extends TypeToken<StaffClassBeans> {
    final StaffClassResponseListener listener;

    StaffClassTypeToken(StaffClassResponseListener listener) {
        this.listener = listener;
    }
}
