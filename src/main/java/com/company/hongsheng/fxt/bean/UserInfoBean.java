/*
 * A read-only holder that Gson fills by field name. The ints default to 0 and the strings to null
 * when a key is missing.
 */
package com.company.hongsheng.fxt.bean;

/**
 * Gson model of a user account. Field names are the JSON keys.
 */
public class UserInfoBean {
    private int user_id;
    /**
     * Kept as the int the server sends; nothing here interprets it.
     */
    private int is_verify;
    /**
     * user_name, realname and nickname are three separate fields, and none is derived from another
     * here.
     */
    private String user_name;
    private String idcard;
    private String mail;
    private String mobile;
    private String headimg_url;
    private String realname;
    private String nickname;
    private String birthday;
    /**
     * Text as sent, not an enum.
     */
    private String gender;
    private String address;

    public int getUser_id() {
        return user_id;
    }

    public int getIs_verify() {
        return is_verify;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getMail() {
        return mail;
    }

    public String getMobile() {
        return mobile;
    }

    public String getHeadimg_url() {
        return headimg_url;
    }

    public String getRealname() {
        return realname;
    }

    public String getNickname() {
        return nickname;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getGender() {
        return gender;
    }

    public String getAddress() {
        return address;
    }
}
