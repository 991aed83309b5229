/*
 * A read-only holder that Gson fills by field name. The int ids read as 0 when their key is
 * absent, since Gson leaves primitive fields at their default.
 */
package com.company.hongsheng.fxt.bean;

/**
 * Gson model of one of the user's roles in a school: type 1 = staff (staff_id), else student (student_id).
 */
public class SchoolListBean {
    /**
     * Picks which id and number pair applies; the getters return both pairs whatever the type.
     */
    private int type;
    private int staff_id;
    private int student_id;
    private int org_id;
    private int school_type;
    private String org_name;
    private String realname;
    /**
     * Unlike the ids, the staff and student numbers are kept as text.
     */
    private String staff_num;
    private String student_num;

    public int getType() {
        return type;
    }

    public int getStaff_id() {
        return staff_id;
    }

    public int getStudent_id() {
        return student_id;
    }

    public int getOrg_id() {
        return org_id;
    }

    public int getSchool_type() {
        return school_type;
    }

    public String getOrg_name() {
        return org_name;
    }

    public String getRealname() {
        return realname;
    }

    public String getStaff_num() {
        return staff_num;
    }

    public String getStudent_num() {
        return student_num;
    }
}
