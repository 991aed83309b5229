/*
 * Holds one staff-to-class assignment: the subject and the class by name and by id, plus its own
 * stf_cls_id, each with a plain getter and setter. It also carries a selection flag that starts
 * false.
 */
package com.company.hongsheng.fxt.bean;

public class StaffClassBean {

    private String subject_name;
    private String real_class_name;
    private int stf_cls_id;
    private int subject_id;
    private int real_class_id;
    /**
     * Selection state rather than server data; it is false on every new instance, and its getter
     * is named iselected() rather than following the get/is pattern.
     */
    private boolean iselected = false;

    public int getStf_cls_id() {
        return stf_cls_id;
    }

    public void setStf_cls_id(int stf_cls_id) {
        this.stf_cls_id = stf_cls_id;
    }

    public boolean iselected() {
        return iselected;
    }

    public void setIselected(boolean iselected) {
        this.iselected = iselected;
    }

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

    public String getReal_class_name() {
        return real_class_name;
    }

    public void setReal_class_name(String real_class_name) {
        this.real_class_name = real_class_name;
    }

    public int getReal_class_id() {
        return real_class_id;
    }

    public void setReal_class_id(int real_class_id) {
        this.real_class_id = real_class_id;
    }
}
