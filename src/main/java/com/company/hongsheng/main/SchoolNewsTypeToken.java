/*
 * Gson type token whose getType() yields ArticleListBeans, so SchoolNewsResponseListener can parse
 * each news page into that bean.
 */
package com.company.hongsheng.main;

import com.company.hongsheng.fxt.bean.ArticleListBeans;
import com.google.gson.reflect.TypeToken;

class SchoolNewsTypeToken extends TypeToken<ArticleListBeans> {
    final SchoolNewsResponseListener listener;

    SchoolNewsTypeToken(SchoolNewsResponseListener schoolNewsResponseListener) {
        this.listener = schoolNewsResponseListener;
    }
}
