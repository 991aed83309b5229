package com.company.hongsheng.fxt.bean;

import java.util.List;

/**
 * Gson model of a homework list: data.data.
 */
public class HomeworkListBeans {
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * The homework entries.
     */
    public static class Data {
        private List<HomeworkListBean> data;

        public List<HomeworkListBean> getData() {
            return data;
        }
    }
}
