/*
 * Holds one student-to-class link: the class's name and id plus stu_cls_id, each with a plain
 * getter and setter and no validation, so an unset id reads as 0 and an unset name as null.
 */
package com.company.hongsheng.fxt.bean;

public class StudentClassBean {
    private String real_class_name;
    private int real_class_id;
    private int stu_cls_id;

    public int getStu_cls_id() {
        return stu_cls_id;
    }

    public void setStu_cls_id(int stu_cls_id) {
        this.stu_cls_id = stu_cls_id;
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
