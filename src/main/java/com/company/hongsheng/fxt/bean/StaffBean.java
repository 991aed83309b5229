package com.company.hongsheng.fxt.bean;

/**
 * Gson model of a teacher of a class.
 */
public class StaffBean {
    private int user_id;
    private String realname;
    private String headimg_url;

    public int getUser_id() {
        return user_id;
    }

    public String getRealname() {
        return realname;
    }

    public String getHeadimg_url() {
        return headimg_url;
    }
}
