package com.company.hongsheng.fxt.bean;

import java.util.List;

/**
 * Gson model of a reply whose data is a list of UserInfoBean.
 */
public class UsersInfoBeans {
    private List<UserInfoBean> data;

    public List<UserInfoBean> getData() {
        return data;
    }
}
