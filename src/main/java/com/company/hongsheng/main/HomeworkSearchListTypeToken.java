/*
 * Subclassing TypeToken lets getType() return HomeworkListBeans, the type
 * HomeworkSearchResponseListener passes to Gson for search results.
 */
package com.company.hongsheng.main;

import com.company.hongsheng.fxt.bean.HomeworkListBeans;
import com.google.gson.reflect.TypeToken;

// Captures the generic type for Gson deserialization
class HomeworkSearchListTypeToken extends TypeToken<HomeworkListBeans> {
    final HomeworkSearchResponseListener listener;

    HomeworkSearchListTypeToken(HomeworkSearchResponseListener listener) {
        this.listener = listener;
    }
}
