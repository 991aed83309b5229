/*
 * Holds one grade-list record as plain mutable fields with paired getters and setters. The fields
 * are an exam's id, name and time, a total score, the subject and class it belongs to by id and by
 * name, and an average. Nothing is validated or computed here, so an unset int reads as 0 and an
 * unset string as null.
 */
package com.company.hongsheng.fxt.bean;

public class GradeListBean {

    private int exam_id;
    private String exam_name;
    private String exam_time;
    /**
     * An int, so a total score can only be held as a whole number.
     */
    private int total_score;
    private int subject_id;
    private String real_class_name;
    private int real_class_id;
    private String subject_name;
    /**
     * Stored as a String rather than a number, so the average is kept exactly as given and any
     * arithmetic on it needs the caller to parse it first.
     */
    private String average;

    public int getExam_id() {
        return exam_id;
    }

    public void setExam_id(int exam_id) {
        this.exam_id = exam_id;
    }

    public String getExam_name() {
        return exam_name;
    }

    public void setExam_name(String exam_name) {
        this.exam_name = exam_name;
    }

    public String getExam_time() {
        return exam_time;
    }

    public void setExam_time(String exam_time) {
        this.exam_time = exam_time;
    }

    public int getTotal_score() {
        return total_score;
    }

    public void setTotal_score(int total_score) {
        this.total_score = total_score;
    }

    public int getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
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

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getAverage() {
        return average;
    }

    public void setAverage(String average) {
        this.average = average;
    }
}
