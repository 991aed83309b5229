package com.company.hongsheng.fxt.bean;

import java.util.List;

/**
 * Gson model of a reply whose data is a list of StudentClassBean.
 */
public class StudentClassBeans {
    private List<StudentClassBean> data;

    public List<StudentClassBean> getData() {
        return data;
    }
}
