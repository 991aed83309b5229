/*
 * Supplies Gson with the ScheduleBeans type via its TypeToken superclass, and holds the listener
 * that created it.
 */
package com.company.hongsheng.main;

import com.company.hongsheng.fxt.bean.ScheduleBeans;

class ScheduleTypeToken extends com.google.gson.reflect.TypeToken<ScheduleBeans> {
    final ScheduleResponseListener owner;
    ScheduleTypeToken(ScheduleResponseListener listener) {
        this.owner = listener;
    }
}
