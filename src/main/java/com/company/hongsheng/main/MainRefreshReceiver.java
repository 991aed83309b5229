/*
 * A broadcast receiver that calls the main activity's refresh when an intent with action
 * "action.refreshMain" arrives; other actions are ignored.
 */
package com.company.hongsheng.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MainRefreshReceiver extends BroadcastReceiver {

    final MainActivity activity;

    MainRefreshReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("action.refreshMain")) {
            activity. refresh();
        }
    }

}
