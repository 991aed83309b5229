package com.company.hongsheng.fxt.bean;

/**
 * Gson model of a reply whose data is one UserInfoBean.
 */
public class UserInfoBeans {
    private UserInfoBean data;

    public UserInfoBean getData() {
        return data;
    }
}
