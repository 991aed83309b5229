/*
 * Subclasses Gson's TypeToken with ArticleListBeans as its type argument, so getType returns that
 * type for the response listener's fromJson call.
 */
package com.company.hongsheng.main;

import com.company.hongsheng.fxt.bean.ArticleListBeans;
import com.google.gson.reflect.TypeToken;

/**
 * Supplies the parsed response type.
 */
class ClassNoticeStaffTypeToken extends TypeToken<ArticleListBeans> {
    final ClassNoticeStaffResponseListener outer;

    ClassNoticeStaffTypeToken(ClassNoticeStaffResponseListener outer) {
        this.outer = outer;
    }
}
