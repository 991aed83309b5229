package com.company.hongsheng.fxt.bean;

import java.util.List;

/**
 * Gson model of a reply whose data is a list of StaffClassBean.
 */
public class StaffClassBeans {
    private List<StaffClassBean> data;

    public List<StaffClassBean> getData() {
        return data;
    }
}
