/*
 * Receives the loaded user records for the friends list from the user-info loader. It appends each
 * record to the activity's contact list and to AppState's saved contacts, then posts to the UI
 * thread to sort and bind them. On failure it shows the load-failure panel on the UI thread
 * instead.
 */
package com.company.hongsheng.main;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.List;

class FriendsContactsCallback implements EMValueCallBack {

    final FriendsLoadRunnable parent;

    FriendsContactsCallback(FriendsLoadRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Object object) {
        this.handleContacts((List) object);
    }

    /**
     * Records are added in the order the loader returns them; sorting happens afterwards in
     * FriendsSortAndBindRunnable.
     */
    public void handleContacts(List<EaseUser> contacts) {
        for (int i = 0; i < contacts.size(); i++) {
            parent.activity.contactList.add(contacts.get(i));
            AppState.getInstance().saveContact(contacts.get(i));
        }
        parent.activity.runOnUiThread(new FriendsSortAndBindRunnable(this));
    }

    @Override
    public void onError(int i, String s) {
        parent.activity.runOnUiThread(new LoadFailurePanelRunnable(parent.activity.refresh_btn, parent.activity.no_network));
    }
}
