// Stand-in for the Hyphenate UI kit (EaseUI, not served): a user of the IM service with the
// profile the app gives him (nick, avatar URL) and the initial letter used to sort and index lists.
package com.hyphenate.easeui.domain;

import com.hyphenate.easeui.utils.EaseCommonUtils;

public class EaseUser {
    private final String username;
    private String nick;
    private String avatar;
    private String initialLetter;

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public String getNick() {
        return nick;
    }

    /** The same nick, under the name the IM contact uses. */
    public String getNickname() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /** "A".."Z" from the nick (or the name), "#" for anything else; worked out on first use. */
    public String getInitialLetter() {
        if (initialLetter == null) {
            EaseCommonUtils.setUserInitialLetter(this);
        }
        return initialLetter;
    }

    public void setInitialLetter(String initialLetter) {
        this.initialLetter = initialLetter;
    }
}
