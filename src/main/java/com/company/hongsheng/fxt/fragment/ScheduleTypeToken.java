/*
 * Supplies the ScheduleBeans type to Gson, through a TypeToken subclass, for parsing schedule
 * responses.
 */
package com.company.hongsheng.fxt.fragment;

import com.company.hongsheng.fxt.bean.ScheduleBeans;

class ScheduleTypeToken extends com.google.gson.reflect.TypeToken<ScheduleBeans> {
    final QueryResponseListener owner;

    ScheduleTypeToken(QueryResponseListener owner) {
        this.owner = owner;
    }
}
