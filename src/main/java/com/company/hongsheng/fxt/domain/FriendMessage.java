package com.company.hongsheng.fxt.domain;

/**
 * A new-friend message: a contact request that another user sent with a reason. One row of the
 * new_friends_msgs table of the signed-in user's database.
 */
public class FriendMessage {
    private int id;
    /** Who sent the request. */
    private String username;
    private String reason;
    /** When it arrived, in milliseconds. */
    private long time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
