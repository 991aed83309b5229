/*
 * Gson TypeToken for AttendBeans holding the AttendanceQueryResponseListener that creates it; the
 * field plays no part in the captured type.
 */
package com.company.hongsheng.main;

import com.company.hongsheng.fxt.bean.AttendBeans;

// 用于获取 AttendBeans 的泛型类型，供 JSON 解析使用
class AttendanceQueryTypeToken extends com.google.gson.reflect.TypeToken<AttendBeans> {
    final AttendanceQueryResponseListener listener;
      AttendanceQueryTypeToken(AttendanceQueryResponseListener listener) {
        this.listener = listener;
    }
}
