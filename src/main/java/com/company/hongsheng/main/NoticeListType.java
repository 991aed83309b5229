/*
 * Gives Gson the ArticleListBeans type through a TypeToken subclass that NoticeListListener
 * creates for each response.
 */
package com.company.hongsheng.main;

import com.company.hongsheng.fxt.bean.ArticleListBeans;
import com.google.gson.reflect.TypeToken;

class NoticeListType extends TypeToken<ArticleListBeans> {
    final NoticeListListener parent;

    NoticeListType(NoticeListListener listener) {
        parent = listener;
    }
}
