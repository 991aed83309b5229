/*
 * Subclassing TypeToken lets getType() return HomeworkListBeans, the type
 * HomeworkQueryResponseListener passes to Gson.
 */
package com.company.hongsheng.main;

import com.company.hongsheng.fxt.bean.HomeworkListBeans;
import com.google.gson.reflect.TypeToken;

// Captures the generic type for Gson deserialization
class HomeworkListTypeToken extends TypeToken<HomeworkListBeans> {
    final HomeworkQueryResponseListener listener;

    HomeworkListTypeToken(HomeworkQueryResponseListener listener) {
        this.listener = listener;
    }
}
