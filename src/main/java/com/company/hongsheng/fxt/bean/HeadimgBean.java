/*
 * Serializable holder for one head-image URL string, which can be read or written through its
 * public field or through the accessors.
 */
package com.company.hongsheng.fxt.bean;

import java.io.Serializable;

public class HeadimgBean implements Serializable{
    public String headimg_url;

    public String getHeadimg_url() {
        return headimg_url;
    }

    public void setHeadimg_url(String headimg_url) {
        this.headimg_url = headimg_url;
    }
}
