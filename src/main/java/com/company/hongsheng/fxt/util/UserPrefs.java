/*
 * Keeps one SharedPreferences file for the signed-in user's nick and avatar behind a singleton
 * that init sets. Writes use apply, so they are saved in the background while reads see the new
 * value at once.
 */
package com.company.hongsheng.fxt.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The logged-in user's chat nick and avatar, kept across starts. init(Context) must run once
 * (AppState does it) before getInstance() is used.
 */
public class UserPrefs {
    private static final String FILE_NAME = "fxt_user";
    private static final String KEY_NICK = "current_user_nick";
    private static final String KEY_AVATAR = "current_user_avatar";

    private static UserPrefs instance;
    private final SharedPreferences prefs;

    private UserPrefs(Context context) {
        // The application context is used, so no Activity passed in is kept alive.
        prefs = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized void init(Context context) {
        // Each call replaces the instance; both point at the same file.
        instance = new UserPrefs(context);
    }

    public static synchronized UserPrefs getInstance() {
        // Null until init has run.
        return instance;
    }

    public void setCurrentUserNick(String nick) {
        prefs.edit().putString(KEY_NICK, nick).apply();
    }

    public void setCurrentUserAvatar(String avatar) {
        prefs.edit().putString(KEY_AVATAR, avatar).apply();
    }

    public String getCurrentUserNick() {
        // Null when no nick has been saved.
        return prefs.getString(KEY_NICK, null);
    }

    public String getCurrentUserAvatar() {
        return prefs.getString(KEY_AVATAR, null);
    }

    public void clearUserInfo() {
        // Removes only these two keys from the file.
        prefs.edit().remove(KEY_NICK).remove(KEY_AVATAR).apply();
    }
}
