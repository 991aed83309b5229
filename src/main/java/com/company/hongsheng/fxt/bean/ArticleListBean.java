package com.company.hongsheng.fxt.bean;

/**
 * Gson model of an article (school news, school or class notice). Field names are the JSON keys.
 */
public class ArticleListBean {
    private String title;
    private String content;
    private String link;
    private String show_img_thumb;
    private String add_time;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getLink() {
        return link;
    }

    public String getShow_img_thumb() {
        return show_img_thumb;
    }

    public String getAdd_time() {
        return add_time;
    }
}
