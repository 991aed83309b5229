package com.company.hongsheng.fxt.bean;

/**
 * Gson model of a plain reply: error 0 = done, else msg tells why.
 */
public class AvailableBean {
    private int error;
    private String msg;

    public int getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }
}
