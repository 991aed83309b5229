/*
 * Gson type token whose getType() yields ArticleListBeans, so SchoolNoticeResponseListener can
 * parse each notice page into that bean.
 */
package com.company.hongsheng.main;

import com.company.hongsheng.fxt.bean.ArticleListBeans;
import com.google.gson.reflect.TypeToken;

class SchoolNoticeTypeToken extends TypeToken<ArticleListBeans> {
    final SchoolNoticeResponseListener listener;

    SchoolNoticeTypeToken(SchoolNoticeResponseListener schoolNoticeResponseListener) {
        this.listener = schoolNoticeResponseListener;
    }
}
