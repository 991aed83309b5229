/*
 * Sorts the loaded contacts with FriendsComparator and shows them on the UI thread. It builds a
 * new StudentAdapter over the activity's contact list, sets it on the list view, and links the
 * letter sidebar to that list view.
 */
package com.company.hongsheng.main;

import com.company.hongsheng.fxt.adapter.StudentAdapter;

import java.util.Collections;

class FriendsSortAndBindRunnable implements Runnable {

    final FriendsContactsCallback parent;

    FriendsSortAndBindRunnable(FriendsContactsCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        Collections.sort(parent.parent.activity.contactList, new FriendsComparator(this));
        parent.parent.activity.adapter = new StudentAdapter(parent.parent.activity.context, R.layout.item_friend,
                parent.parent.activity.contactList);
        parent.parent.activity.listView.setAdapter(parent.parent.activity.adapter);
        parent.parent.activity.sidebar.setListView(parent.parent.activity.listView);
    }
}
