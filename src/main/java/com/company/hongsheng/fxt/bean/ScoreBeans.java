package com.company.hongsheng.fxt.bean;

import java.util.List;

/**
 * Gson model of a page of scores: data.total and data.data.
 */
public class ScoreBeans {
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * One page: the total count and the page's scores.
     */
    public static class Data {
        private int total;
        private List<ScoreBean> data;

        public int getTotal() {
            return total;
        }

        public List<ScoreBean> getData() {
            return data;
        }
    }
}
