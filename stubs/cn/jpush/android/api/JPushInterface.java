/*
 * Stand-in for JPush's JPushInterface (the JPush SDK is not served by any Maven registry), with
 * the calls the app makes. There is no push server here: the alias, the tags and the stopped flag
 * are kept in the app's own preferences (file "jpush_stand_in"), as the SDK keeps them across
 * runs, and setAliasAndTags answers through its callback on the main thread with 0. No message is
 * ever received. getAlias/getTags let tests read what was recorded.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class JPushInterface {

    /**
     * As in the SDK, a null alias or null tags leave that part as it was; "" or an empty set
     * clears it.
     */
    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
                                       final TagAliasCallback callback) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (alias != null) {
            editor.putString("alias", alias);
        }
        if (tags != null) {
            editor.putStringSet("tags", new HashSet<String>(tags));
        }
        editor.apply();
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(0, alias, tags);
                }
            });
        }
    }

    public static void stopPush(Context context) {
        prefs(context).edit().putBoolean("stopped", true).apply();
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean("stopped", false).apply();
    }

    public static boolean isPushStopped(Context context) {
        return prefs(context).getBoolean("stopped", false);
    }

    /** Test hook: the alias last recorded, null when none was set. */
    public static String getAlias(Context context) {
        return prefs(context).getString("alias", null);
    }

    /** Test hook: the tags last recorded, empty when none were set. */
    public static Set<String> getTags(Context context) {
        return new HashSet<String>(prefs(context).getStringSet("tags", Collections.<String>emptySet()));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE);
    }
}
