/*
 * Receives the result of a push-service alias registration for the school list activity and logs
 * it. On code 6002, which the log reports as a timeout, it re-posts the same alias to the
 * activity's tagAliasHandler after a delay, but only when the network is available. Any other
 * nonzero code is logged as an error.
 */
package com.company.hongsheng.main;

import android.util.Log;

import cn.jpush.android.api.TagAliasCallback;

import com.company.hongsheng.fxt.util.AppUtils;

import java.util.Set;

class SchoolListAliasCallback implements TagAliasCallback {
    final SchoolListActivity schoolListActivity;

    SchoolListAliasCallback(SchoolListActivity schoolListActivity) {
        this.schoolListActivity = schoolListActivity;
    }

    @Override
    public void gotResult(int responseCode, String alias, Set<String> tags) {
        switch (responseCode) {
            case 0:
                Log.i("JPUSH", "Set tag and alias success");
                return;
            case 6002:
                Log.i("JPUSH", "Failed to set alias and tags due to timeout. Try again after 60s.");
                if (AppUtils.isNetworkAvailable(this.schoolListActivity.getApplicationContext())) {
                    // The delay is in milliseconds, so 60000 matches the 60 seconds in the log.
                    // The message carries SET_ALIAS and the alias so that the retry repeats the
                    // same call.
                    this.schoolListActivity.tagAliasHandler.sendMessageDelayed(this.schoolListActivity.tagAliasHandler.obtainMessage(SchoolListActivity.SET_ALIAS, alias), 60000L);
                    return;
                } else {
                    Log.i("JPUSH", "No network");
                    return;
                }
            default:
                Log.e("JPUSH", "Failed with errorCode = " + responseCode);
                return;
        }
    }
}
