package com.company.hongsheng.fxt.bean;

import java.util.List;

/**
 * Gson model of a reply whose data is a list of SubjectBean.
 */
public class SubjectBeans {
    private List<SubjectBean> data;

    public List<SubjectBean> getData() {
        return data;
    }
}
