/*
 * Runs on the UI thread after contacts arrive. It sorts the shared contact list, wraps it in a new
 * checkbox adapter, installs the adapter on the list view and points the sidebar index at that
 * list.
 */
package com.company.hongsheng.main;

import java.util.Collections;

 class ContactsListUpdateTask implements Runnable{
    final ContactsFetchCallback callback;
    ContactsListUpdateTask(ContactsFetchCallback callback) {
        this.callback = callback;
    }

    public void run() {

        // 对list进行排序
        Collections.sort(callback.fetchTask.activity.contactList, new ContactInitialComparator (this));
        // Sorting happens first, since the adapter is built on the same list object.
        callback.fetchTask.activity.contactAdapter = callback.fetchTask.activity.new GroupPickContactsAdapter(callback.fetchTask.activity, R.layout.em_row_contact_with_checkbox, callback.fetchTask.activity.contactList);
        // 设置adapter
        callback.fetchTask.activity. listView.setAdapter(callback.fetchTask.activity.contactAdapter);
        callback.fetchTask.activity.sidebar.setListView(callback.fetchTask.activity. listView);
    }
}
