package com.company.hongsheng.fxt.bean;

/**
 * Gson model of a school subject; subject_id -1 stands for all subjects in the pickers.
 */
public class SubjectBean {
    private int subject_id;
    private String subject_name;

    public int getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }
}
