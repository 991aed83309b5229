/*
 * Gson TypeToken for AttendBeans that also keeps the AttendanceResponseListener passed in; that
 * field plays no part in getType.
 */
package com.company.hongsheng.main;

import com.company.hongsheng.fxt.bean.AttendBeans;

// 用于获取 AttendBeans 的泛型类型，供 JSON 解析使用
class AttendanceDetailTypeToken extends com.google.gson.reflect.TypeToken<AttendBeans> {
   final AttendanceResponseListener listener;
    AttendanceDetailTypeToken(AttendanceResponseListener listener) {
        this.listener = listener;
    }
}
