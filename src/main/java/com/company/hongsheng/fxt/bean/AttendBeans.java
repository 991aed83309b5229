package com.company.hongsheng.fxt.bean;

import java.util.List;

/**
 * Gson model of a reply whose data is a list of AttendBean.
 */
public class AttendBeans {
    private List<AttendBean> data;

    public List<AttendBean> getData() {
        return data;
    }
}
