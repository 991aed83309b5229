/*
 * Handles the result of setting the push alias for the main screen. Code 0 is logged as success;
 * code 6002, a timeout, queues a retry on the activity's handler when the network is up and only
 * logs otherwise; any other code is logged as an error.
 */
package com.company.hongsheng.main;

import android.util.Log;

import cn.jpush.android.api.TagAliasCallback;

import com.company.hongsheng.fxt.util.AppUtils;

import java.util.Set;

class JPushAliasCallback implements TagAliasCallback {
    final MainActivity activity;

    JPushAliasCallback(MainActivity activity) {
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
                    // Message 1001 carries the same alias, and the handler's 1001 branch resends
                    // it after 1000 * 60 = 60000 ms.
                    activity.jpushHandler.sendMessageDelayed(
                            activity. jpushHandler.obtainMessage(1001, alias), 1000 * 60);
                } else {
                    Log.i("JPUSH", "No network");
                }
                break;

            default:
                Log.e("JPUSH", "Failed with errorCode = " + code);
        }
    }

}
