/*
 * Gives Gson the full ArticleListBeans type, through a TypeToken subclass, for parsing article
 * list responses.
 */
package com.company.hongsheng.fxt.fragment;

import com.company.hongsheng.fxt.bean.ArticleListBeans;

class ArticleListTypeToken extends com.google.gson.reflect.TypeToken<ArticleListBeans> {
    final HomeResponseListener owner;

    ArticleListTypeToken(HomeResponseListener owner) {
        this.owner = owner;
    }
}
