package com.company.hongsheng.fxt.bean;

/**
 * Gson model of the timetable reply: data.link, the page's path under m_api_base.
 */
public class ScheduleBeans {
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * The timetable page.
     */
    public static class Data {
        private String link;

        public String getLink() {
            return link;
        }
    }
}
