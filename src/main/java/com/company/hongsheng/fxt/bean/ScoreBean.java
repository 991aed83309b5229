package com.company.hongsheng.fxt.bean;

/**
 * Gson model of one exam score: score is numeric text, sort the rank in the class.
 */
public class ScoreBean {
    private String exam_name;
    private String exam_time;
    private String score;
    private String sort;
    private String realname;
    private String headimg_url;

    public String getExam_name() {
        return exam_name;
    }

    public String getExam_time() {
        return exam_time;
    }

    public String getScore() {
        return score;
    }

    public String getSort() {
        return sort;
    }

    public String getRealname() {
        return realname;
    }

    public String getHeadimg_url() {
        return headimg_url;
    }
}
