/*
 * Contact storage over EaseUser records: reads return contact ids, blacklist ids or a String-keyed
 * map, and writes save one user or a list or delete by username, all through the DatabaseManager
 * singleton.
 */
package com.company.hongsheng.fxt.database;

import android.content.Context;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.List;
import java.util.Map;

/**
 * Delegates every call to DatabaseManager.getInstance(). The context is ignored, so all
 * instances act on the same contacts.
 */
public class ContactDao {
    public ContactDao(Context context) {
    }

    /**
     * Bulk variant of saveContact; like every method here it looks the singleton up on each call
     * instead of caching it.
     */
    public void saveContacts(List<EaseUser> contactList){
        DatabaseManager.getInstance().saveContactList(contactList);
    }
    public Map<String, EaseUser> getContactMap() {
       return DatabaseManager.getInstance().getContactMap();
    }

    public void deleteContact(String username) {
        DatabaseManager.getInstance().deleteContact(username);
    }

    public void saveContact(EaseUser easeUser) {
        DatabaseManager.getInstance().saveContact(easeUser);
    }

    public List<String> getContactIds() {
        return DatabaseManager.getInstance().getContactIds();
    }

    public List<String> getBlacklistIds() {
        return DatabaseManager.getInstance().getBlacklistIds();
    }
}
