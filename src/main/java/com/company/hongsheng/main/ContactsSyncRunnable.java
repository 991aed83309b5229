/*
 * Fetches the contact usernames from the chat server and passes them to UserInfoLoader, whose
 * callback stores each profile.
 */
package com.company.hongsheng.main;

import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;

class ContactsSyncRunnable implements Runnable {
    final LoginActivity activity;

    ContactsSyncRunnable(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        try {
            // A synchronous server call that throws HyphenateException on failure; the exception
            // is only printed.
            List<String> usernames = EMClient.getInstance().contactManager().getAllContactsFromServer();
            // A null or empty list skips the profile lookup.
            if (usernames != null && !usernames.isEmpty()) {
                com.company.hongsheng.fxt.user.UserInfoLoader.getInstance().getUsersInfo(usernames, new ContactsCallback(this));
            }
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
    }
}
