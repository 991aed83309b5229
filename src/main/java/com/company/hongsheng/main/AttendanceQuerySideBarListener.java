/*
 * Side-bar letter handler that scrolls the attendance list to the group the adapter returns for
 * the touched letter's first character.
 */
package com.company.hongsheng.main;

import com.company.hongsheng.fxt.view.SideBar;

class AttendanceQuerySideBarListener implements SideBar.OnLetterChangedListener {
   final AttendanceQueryActivity activity;
    AttendanceQuerySideBarListener(AttendanceQueryActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onLetterChanged(String letter) {
        int position = activity.adapter.getGroupForLetter(letter.charAt(0));
        // -1 means no group for that letter, so the list stays put.
        if (position != -1) {
            activity.listView.setSelectedGroup(position);
        }
    }

}
