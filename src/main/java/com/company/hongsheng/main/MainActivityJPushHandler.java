/*
 * Runs the delayed JPush retries that the alias and tag callbacks queue. Message 1001 resends its
 * alias with null tags through the alias callback; 1002 resends its tag set with a null alias
 * through the tag callback, so a retry that times out again can queue another. Other codes are
 * only logged.
 */
package com.company.hongsheng.main;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import java.util.Set;

class MainActivityJPushHandler extends Handler {
    final MainActivity activity;

    MainActivityJPushHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // 设置别名
            case 1001:
                Log.d("JPUSH", "Set alias in handler.");
                JPushInterface.setAliasAndTags(activity.getApplicationContext(), (String) msg.obj, null,
                        activity.aliasCallback);
                break;

            // 设置标签
            case 1002:
                Log.d("JPUSH", "Set tags in handler.");
                // The unchecked cast needs msg.obj to be the Set<String> the tag callback put
                // there.
                JPushInterface.setAliasAndTags(activity.getApplicationContext(), null, (Set<String>) msg.obj,
                        activity.tagsCallback);
                break;

            default:
                Log.i("JPUSH", "Unhandled msg - " + msg.what);
        }
    }

}
