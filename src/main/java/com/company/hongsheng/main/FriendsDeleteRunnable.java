/*
 * Deletes one contact through the Hyphenate contact manager and posts the outcome to the UI
 * thread. Success posts FriendsDeleteSuccessRunnable and any exception posts
 * FriendsDeleteFailRunnable; both read the dialog, user and message kept in this task.
 */
package com.company.hongsheng.main;

import android.app.ProgressDialog;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;

class FriendsDeleteRunnable implements Runnable {

    final FriendsActivity activity;
    final EaseUser user;
    final ProgressDialog dialog;
    /**
     * Prefix for the failure toast; the exception's text is appended directly after it.
     */
    final String message;

    FriendsDeleteRunnable(FriendsActivity activity, EaseUser user, ProgressDialog dialog, String message) {
        this.activity = activity;
        this.user = user;
        this.dialog = dialog;
        this.message = message;
    }

    @Override
    public void run() {
        try {
            // 删除id为user.getUsername()的contact
            EMClient.getInstance().contactManager().deleteContact(user.getUsername());

            activity.runOnUiThread(new FriendsDeleteSuccessRunnable(this));

        } catch (Exception e) {
            activity.runOnUiThread(new FriendsDeleteFailRunnable(this, e));
        }
    }
}
