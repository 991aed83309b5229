package com.company.hongsheng.main;

/**
 * Hands the unread total to the home page, which shows the red point on its contacts button.
 */
class MainUnreadCountListener implements MainActivity.UnreadCountListener {
    final MainActivity activity;

    MainUnreadCountListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnreadCountChanged(int count) {
        if (activity.homeFragment != null) {
            activity.homeFragment.updateRedPoint(count);
        }
    }
}
