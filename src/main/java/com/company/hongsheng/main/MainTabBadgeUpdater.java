/*
 * Recomputes the unread count, adds the extra count to get the total, shows the total as a badge
 * on tab 0 or hides the badge when it is not above zero, then passes the total to the listener if
 * one is set.
 */
package com.company.hongsheng.main;

class MainTabBadgeUpdater implements Runnable {
    final MainActivity activity;

    MainTabBadgeUpdater(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.   unreadCount = activity. countUnread();
        // Example: an extra count of 2 plus 3 unread gives a badge of 5.
        activity.   totalUnreadCount = activity.extraUnreadCount + activity.unreadCount;// 总的未读数
        if (activity.totalUnreadCount > 0) {
            activity. tab_layout.showMsg(0, activity.totalUnreadCount);
            activity. tab_layout.setMsgMargin(0, -5, 5);
        } else {
            activity.tab_layout.hideMsg(0);
        }
        //未读数更新后，通知监听者
        if (activity.unreadCountListener != null) {
            activity.unreadCountListener.onUnreadCountChanged(activity.totalUnreadCount);
        }
    }

}
