/*
 * Dispatches push-service registration for the school list activity. A SET_ALIAS message carries
 * an alias string in obj and registers it with null tags, reporting to aliasCallback. A SET_TAGS
 * message carries a tag set and registers it with a null alias, reporting to tagCallback. The
 * shown callbacks post these same message kinds to the activity's tagAliasHandler when they retry.
 */
package com.company.hongsheng.main;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import java.util.Set;

class SchoolListAliasHandler extends Handler {
    final SchoolListActivity schoolListActivity;

    SchoolListAliasHandler(SchoolListActivity schoolListActivity) {
        this.schoolListActivity = schoolListActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case SchoolListActivity.SET_ALIAS:
                Log.d("JPUSH", "Set alias in handler.");
                // The cast relies on the sender of SET_ALIAS putting a String in obj.
                JPushInterface.setAliasAndTags(this.schoolListActivity.getApplicationContext(), (String) msg.obj, null, this.schoolListActivity.aliasCallback);
                return;
            case SchoolListActivity.SET_TAGS:
                Log.d("JPUSH", "Set tags in handler.");
                JPushInterface.setAliasAndTags(this.schoolListActivity.getApplicationContext(), null, (Set) msg.obj, this.schoolListActivity.tagCallback);
                return;
            default:
                Log.i("JPUSH", "Unhandled msg - " + msg.what);
                return;
        }
    }
}
