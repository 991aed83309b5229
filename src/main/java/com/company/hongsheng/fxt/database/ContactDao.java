package com.company.hongsheng.fxt.database;

import android.content.Context;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.List;
import java.util.Map;

/**
 * Delegates every call to ActivityCollector.getInstance(). The context is ignored, so all
 * instances act on the same contacts.
 */
public class ContactDao {
    public ContactDao(Context context) {
    }

    public void saveContacts(List<EaseUser> contactList){
        ActivityCollector.getInstance().saveContactList(contactList);
    }
    public Map<String, EaseUser> getContactMap() {
       return ActivityCollector.getInstance().getContactMap();
    }

    public void deleteContact(String username) {
        ActivityCollector.getInstance().deleteContact(username);
    }

    public void saveContact(EaseUser easeUser) {
        ActivityCollector.getInstance().saveContact(easeUser);
    }

    public List<String> getContactIds() {
        return ActivityCollector.getInstance().getContactIds();
    }

    public List<String> getBlacklistIds() {
        return ActivityCollector.getInstance().getBlacklistIds();
    }
}
