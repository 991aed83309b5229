package com.company.hongsheng.fxt.bean;

/**
 * Gson model of the avatar upload reply: data.headimg_url.
 */
public class HeadimgBeans {
    private HeadimgBean data;

    public HeadimgBean getData() {
        return data;
    }
}
