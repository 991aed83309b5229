/*
 * Logs the user out from an account dialog. It wipes stored preferences except the saved login
 * name and password, and sets state to false. Then it opens LoginActivity, stops JPush if it is
 * running, logs out through AppState and finishes the hosting activity.
 */
package com.company.hongsheng.fxt.fragment;

import android.content.DialogInterface;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.company.hongsheng.main.AppState;
import com.company.hongsheng.main.LoginActivity;
import com.company.hongsheng.fxt.util.PrefsUtils;

class LogoutClickListener implements DialogInterface.OnClickListener {
    final AccountFragment fragment;

    LogoutClickListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final DialogInterface dialog,
                        final int which) {
        // keep the saved login credentials across the preference reset
        String name = PrefsUtils.getString(fragment.activity, "login_name");
        String password = PrefsUtils.getString(fragment.activity, "login_password");
        // The credentials must be read before clear, which removes every stored preference; they
        // are written back straight after.
        PrefsUtils.clear(fragment.activity);
        PrefsUtils.put(fragment.activity, "state", "false");
        PrefsUtils.put(fragment.activity, "login_name", name);
        PrefsUtils.put(fragment.activity, "login_password", password);
        Intent intent = new Intent(fragment.activity, LoginActivity.class);
        fragment.startActivity(intent);
        // The isPushStopped check keeps stopPush from being called when push is already stopped.
        if (!JPushInterface.isPushStopped(fragment.activity.getApplicationContext())) {
            JPushInterface.stopPush(fragment.activity.getApplicationContext());
        }
        AppState.getInstance().logout(true, null);
        fragment.activity.finish();
    }
}
