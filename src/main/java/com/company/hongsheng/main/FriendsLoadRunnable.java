/*
 * Loads the friends list. It fetches all contact names from the Hyphenate server into the
 * activity's username list, then asks UserInfoLoader for their user records, which
 * FriendsContactsCallback receives. When there are no names it shows the empty panel, and a
 * HyphenateException shows the load-failure panel; both run on the UI thread.
 */
package com.company.hongsheng.main;

import com.company.hongsheng.fxt.user.UserInfoLoader;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;

class FriendsLoadRunnable implements Runnable {

    final FriendsActivity activity;

    FriendsLoadRunnable(FriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // 从服务器获取所有contact
            // 需异步执行
            activity.usernames = (ArrayList) EMClient.getInstance()
                    .contactManager().getAllContactsFromServer();
            // A null list and an empty list are treated the same way, and both stop before the
            // user-info request.
            if (activity.usernames == null || activity.usernames.isEmpty()) {
                activity.runOnUiThread(new FriendsEmptyRunnable(this));
                return;
            }

            UserInfoLoader.getInstance().getUsersInfo(activity.usernames, new FriendsContactsCallback(this));

        } catch (HyphenateException e) {
            e.printStackTrace();
            activity.runOnUiThread(new LoadFailurePanelRunnable(activity.refresh_btn, activity.no_network));
        }
    }
}
