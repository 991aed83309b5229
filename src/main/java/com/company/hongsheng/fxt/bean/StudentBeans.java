package com.company.hongsheng.fxt.bean;

import java.util.List;

/**
 * Gson model of a reply whose data is a list of StudentBean.
 */
public class StudentBeans {
    private List<StudentBean> data;

    public List<StudentBean> getData() {
        return data;
    }
}
