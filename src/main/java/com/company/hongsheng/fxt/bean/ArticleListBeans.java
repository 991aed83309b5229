package com.company.hongsheng.fxt.bean;

import java.util.List;

/**
 * Gson model of a page of articles: data.total (all pages) and data.data.
 */
public class ArticleListBeans {
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * One page: the total count and the page's articles.
     */
    public static class Data {
        private int total;
        private List<ArticleListBean> data;

        public int getTotal() {
            return total;
        }

        public List<ArticleListBean> getData() {
            return data;
        }
    }
}
