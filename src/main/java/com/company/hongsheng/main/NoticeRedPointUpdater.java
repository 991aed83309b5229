/*
 * Shows the red point view while the activity's friend message count is above zero and hides it
 * with GONE for zero or a negative count, so it takes no layout space.
 */
package com.company.hongsheng.main;

import android.view.View;

/**
 * Shows the indicator view only while the count is positive.
 */
class NoticeRedPointUpdater implements Runnable {
    final ContactActivity activity;

    NoticeRedPointUpdater(ContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.getFriendMessageCount() > 0) {
            activity.noticeRedPoint.setVisibility(View.VISIBLE);
        } else {
            activity.noticeRedPoint.setVisibility(View.GONE);
        }
    }
}
