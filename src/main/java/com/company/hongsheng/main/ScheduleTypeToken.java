package com.company.hongsheng.main;

import com.company.hongsheng.fxt.bean.ScheduleBeans;

/**
 * Type token for ScheduleBeans, and the owner is unused.
 */
class ScheduleTypeToken extends com.a.a.c.a_2<ScheduleBeans> {
    final ScheduleResponseListener owner;
    ScheduleTypeToken(ScheduleResponseListener listener) {
        this.owner = listener;
    }
}
