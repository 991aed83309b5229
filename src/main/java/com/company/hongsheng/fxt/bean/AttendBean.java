package com.company.hongsheng.fxt.bean;

/**
 * Gson model of one attendance record: status 1 = arrival, else leaving; record_time is yyyyMMddHHmmss.
 */
public class AttendBean {
    private int status;
    private String record_time;

    public int getStatus() {
        return status;
    }

    public String getRecord_time() {
        return record_time;
    }
}
