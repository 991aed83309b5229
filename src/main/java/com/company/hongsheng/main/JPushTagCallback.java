/*
 * Handles the result of setting push tags for the main screen. Success and other failure codes are
 * only logged; a 6002 timeout re-queues the same tag set as message 1002 on the activity's handler
 * 60000 ms later, but only while the network is available.
 */
package com.company.hongsheng.main;

import android.util.Log;

import cn.jpush.android.api.TagAliasCallback;

import com.company.hongsheng.fxt.util.AppUtils;

import java.util.Set;

class JPushTagCallback implements TagAliasCallback{
    final MainActivity activity;

    JPushTagCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void gotResult(int code, String alias, Set<String> tags) {
        switch (code) {
            case 0:
                Log.i("JPUSH", "Set tag and alias success");
                break;

            case 6002:
                Log.i("JPUSH", "Failed to set alias and tags due to timeout. Try again after 60s.");
                if (AppUtils.isNetworkAvailable(activity.getApplicationContext())) {
                    // The retry carries the tags, not the alias, so the handler's 1002 branch
                    // resends the tags alone with a null alias.
                    activity. jpushHandler.sendMessageDelayed(
                            activity. jpushHandler.obtainMessage(1002, tags), 1000 * 60);
                } else {
                    Log.i("JPUSH", "No network");
                }
                break;

            default:
                Log.e("JPUSH", "Failed with errorCode = " + code);
        }
    }

}
