/*
 * Stores in AppState every user profile returned for the contact list.
 */
package com.company.hongsheng.main;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.List;

class ContactsCallback implements EMValueCallBack {
    final ContactsSyncRunnable parent;

    ContactsCallback(ContactsSyncRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Object o) {
        // The untyped result is cast to a list of EaseUser.
        this.onContactsLoaded((List<EaseUser>) o);
    }

    public void onContactsLoaded(List<EaseUser> easeUsers) {
        for (int i = 0; i < easeUsers.size(); i++) {
            AppState.getInstance().saveContact(easeUsers.get(i));
        }
    }

    /**
     * A failure stores nothing and is not reported.
     */
    @Override
    public void onError(int i, String s) {

    }
}
