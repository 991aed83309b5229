package com.company.hongsheng.fxt.bean;

import java.util.List;

/**
 * Gson model of the exam list: data.data.
 */
public class GradeListBeans {
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * The exams.
     */
    public static class Data {
        private List<GradeListBean> data;

        public List<GradeListBean> getData() {
            return data;
        }
    }
}
