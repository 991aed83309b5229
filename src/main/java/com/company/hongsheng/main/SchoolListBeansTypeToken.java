/*
 * Gson type token whose getType() gives SchoolListBeans, letting SchoolListResponseListener parse
 * the school list response.
 */
package com.company.hongsheng.main;

import com.company.hongsheng.fxt.bean.SchoolListBeans;
import com.google.gson.reflect.TypeToken;

class SchoolListBeansTypeToken extends TypeToken<SchoolListBeans> {
    final SchoolListResponseListener listener;

    SchoolListBeansTypeToken(SchoolListResponseListener schoolListResponseListener) {
        this.listener = schoolListResponseListener;
    }
}
