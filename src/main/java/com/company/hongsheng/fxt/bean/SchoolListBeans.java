package com.company.hongsheng.fxt.bean;

import java.util.List;

/**
 * Gson model of a reply whose data is a list of SchoolListBean.
 */
public class SchoolListBeans {
    private List<SchoolListBean> data;

    public List<SchoolListBean> getData() {
        return data;
    }
}
