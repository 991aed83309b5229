/*
 * Supplies Gson with the StaffBeans type through its TypeToken superclass, keeping the listener
 * that created it.
 */
package com.company.hongsheng.main;

import com.company.hongsheng.fxt.bean.StaffBeans;

class StaffListTypeToken extends com.google.gson.reflect.TypeToken<StaffBeans> {
    final StaffListResponseListener owner;
    StaffListTypeToken(StaffListResponseListener listener) {
        this.owner = listener;
    }
}
