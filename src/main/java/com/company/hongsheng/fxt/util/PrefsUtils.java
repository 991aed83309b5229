package com.company.hongsheng.fxt.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved login and school state, in one SharedPreferences file. Each value keeps the
 * type it was written with: ids and flags are ints, names and urls Strings.
 */
public class PrefsUtils {
    private static final String FILE_NAME = "fxt_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores the value under its own type: Integer, Boolean, Long and Float as such, anything
     * else as its String form. A null value removes the key.
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    /**
     * The stored value whatever its type, or null when the key is missing.
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(Context context, String key) {
        return (T) prefs(context).getAll().get(key);
    }

    public static int getInt(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void clear(Context context) {
        prefs(context).edit().clear().apply();
    }
}
