/*
 * A read-only holder that Gson fills by field name. Every field is text as sent, so add_time stays
 * a string that callers must parse.
 */
package com.company.hongsheng.fxt.bean;

/**
 * Gson model of a homework entry; add_time is its date (yyyy-MM-dd).
 */
public class HomeworkListBean {
    private String add_time;
    private String subject_name;
    private String title;
    private String content;
    private String realname;
    private String link;

    public String getAdd_time() {
        return add_time;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getRealname() {
        return realname;
    }

    public String getLink() {
        return link;
    }
}
