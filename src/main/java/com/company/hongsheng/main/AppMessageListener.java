package com.company.hongsheng.main;

import android.content.Intent;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * New messages change the conversation list and its unread counts: tells the contacts screen
 * (action.refreshContact).
 */
class AppMessageListener implements EMMessageListener {
    final AppState state;

    AppMessageListener(AppState state) {
        this.state = state;
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        state.appContext.sendBroadcast(new Intent("action.refreshContact"));
    }
}
