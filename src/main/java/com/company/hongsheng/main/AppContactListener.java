/*
 * Turns IM contact events into app updates. All four callbacks broadcast action.refreshContact
 * through the application context held in AppState. An incoming invitation is first stored through
 * FriendMessageDao as a FriendMessage with the sender, the reason and the current time.
 */
package com.company.hongsheng.main;

import android.content.Intent;

import com.company.hongsheng.fxt.database.FriendMessageDao;
import com.company.hongsheng.fxt.domain.FriendMessage;
import com.hyphenate.EMContactListener;

/**
 * Stores each contact request as a new-friend message and tells the contacts screen
 * (action.refreshContact) about every contact change.
 */
class AppContactListener implements EMContactListener {
    final AppState state;

    AppContactListener(AppState state) {
        this.state = state;
    }

    @Override
    public void onContactInvited(String username, String reason) {
        FriendMessage message = new FriendMessage();
        message.setUsername(username);
        message.setReason(reason);
        // Milliseconds since the epoch, taken when the invitation arrives.
        message.setTime(System.currentTimeMillis());
        // The message is stored before the broadcast is sent, so a screen that refreshes on the
        // broadcast can already read it.
        new FriendMessageDao(state.appContext).insert(message);
        state.appContext.sendBroadcast(new Intent("action.refreshContact"));
    }

    @Override
    public void onContactAdded(String username) {
        state.appContext.sendBroadcast(new Intent("action.refreshContact"));
    }

    @Override
    public void onContactDeleted(String username) {
        state.appContext.sendBroadcast(new Intent("action.refreshContact"));
    }

    @Override
    public void onFriendRequestAccepted(String username) {
        state.appContext.sendBroadcast(new Intent("action.refreshContact"));
    }
}
