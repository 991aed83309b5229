/*
 * Re-runs the contact activity's onResume directly when an action.refreshContact broadcast
 * arrives, so its refresh logic runs without a lifecycle change; other actions are ignored.
 */
package com.company.hongsheng.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Listens for contact refresh broadcasts.
 */
class ContactChangeReceiver extends BroadcastReceiver {
    final ContactActivity activity;

    ContactChangeReceiver(ContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("action.refreshContact")) {
            activity.onResume();
        }
    }
}
