/*
 * Handles any message by reloading the avatar view from the API base string plus the stored
 * headimg_url preference, then dismissing the activity's dialog; the message contents are ignored.
 */
package com.company.hongsheng.main;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.company.hongsheng.fxt.util.PrefsUtils;

class AccountAvatarHandler extends Handler {
    final AccountActivity activity;
    AccountAvatarHandler(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.head_img.setImageURI(Uri.parse(activity.getString(R.string.m_api_base) + PrefsUtils.get(activity.context, "headimg_url")));
        activity.dialog.dismiss();
    }
}
