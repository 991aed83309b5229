package com.company.hongsheng.fxt.bean;

import java.util.List;

/**
 * Gson model of a page of awards: data.total and data.data.
 */
public class BonusListBeans {
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * One page: the total count and the page's awards.
     */
    public static class Data {
        private int total;
        private List<BonusListBean> data;

        public int getTotal() {
            return total;
        }

        public List<BonusListBean> getData() {
            return data;
        }
    }
}
