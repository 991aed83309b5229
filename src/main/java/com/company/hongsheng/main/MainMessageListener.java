package com.company.hongsheng.main;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * New chat messages change the unread count on the main screen's badge.
 */
class MainMessageListener implements EMMessageListener {
    final MainActivity activity;

    MainMessageListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        activity.updateUnreadLabel();
    }
}
