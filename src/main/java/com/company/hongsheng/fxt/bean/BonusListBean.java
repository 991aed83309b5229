/*
 * Holds one bonus record as plain mutable fields with a getter and setter for each field. It ties
 * a bonus to an event through event_id and carries the bonus name, two image strings, and the
 * event's name and time. No method validates or converts anything, so an unset int field reads as
 * 0 and an unset string as null.
 */
package com.company.hongsheng.fxt.bean;

public class BonusListBean {

    private int bonus_id;
    private int event_id;
    private String bonus_name;
    private String img_original;
    private String img_thumb;
    private String event_name;
    /**
     * Kept as a String, so whatever time format is set is stored exactly as given and never parsed
     * here.
     */
    private String event_time;

    public int getBonus_id() {
        return bonus_id;
    }

    public void setBonus_id(int bonus_id) {
        this.bonus_id = bonus_id;
    }

    public int getEvent_id() {
        return event_id;
    }

    public void setEvent_id(int event_id) {
        this.event_id = event_id;
    }

    public String getBonus_name() {
        return bonus_name;
    }

    public void setBonus_name(String bonus_name) {
        this.bonus_name = bonus_name;
    }

    public String getImg_original() {
        return img_original;
    }

    public void setImg_original(String img_original) {
        this.img_original = img_original;
    }

    public String getImg_thumb() {
        return img_thumb;
    }

    public void setImg_thumb(String img_thumb) {
        this.img_thumb = img_thumb;
    }

    public String getEvent_name() {
        return event_name;
    }

    public void setEvent_name(String event_name) {
        this.event_name = event_name;
    }

    public String getEvent_time() {
        return event_time;
    }

    public void setEvent_time(String event_time) {
        this.event_time = event_time;
    }
}
