/*
 * A read-only holder that Gson fills by field name. The int ids read 0 when absent and the strings
 * read null.
 */
package com.company.hongsheng.fxt.bean;

/**
 * Gson model of a student of a class; user_id is the student's account (chat username).
 */
public class StudentBean {
    private int student_id;
    /**
     * Kept as an int, so it must be turned into a string before it is used as a chat username.
     */
    private int user_id;
    private String realname;
    private String student_num;
    private String mobile;
    private String headimg_url;
    private String grade_name;
    private String class_name;
    /**
     * Stored as sent; no date format is parsed here.
     */
    private String birthday;

    public int getStudent_id() {
        return student_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getRealname() {
        return realname;
    }

    public String getStudent_num() {
        return student_num;
    }

    public String getMobile() {
        return mobile;
    }

    public String getHeadimg_url() {
        return headimg_url;
    }

    public String getGrade_name() {
        return grade_name;
    }

    public String getClass_name() {
        return class_name;
    }

    public String getBirthday() {
        return birthday;
    }
}
