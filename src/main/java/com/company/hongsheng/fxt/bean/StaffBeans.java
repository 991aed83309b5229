package com.company.hongsheng.fxt.bean;

import java.util.List;

/**
 * Gson model of a reply whose data is a list of StaffBean.
 */
public class StaffBeans {
    private List<StaffBean> data;

    public List<StaffBean> getData() {
        return data;
    }
}
