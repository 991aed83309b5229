// Stand-in for the Hyphenate IM SDK (not served): conversations and messages of the signed-in
// user, kept by the in-memory ImServer.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<EMMessageListener>();

    EMChatManager() {
    }

    /** The conversations are read from the user's store on the server, so there is nothing to load first. */
    public void loadAllConversations() {
    }

    /** The signed-in user's conversations by user name or group id (empty when nobody is signed in). */
    public Map<String, EMConversation> getAllConversations() {
        String user = EMClient.getInstance().getCurrentUser();
        return user == null ? new HashMap<String, EMConversation>() : ImServer.conversationsOf(user);
    }

    public EMConversation getConversation(String username) {
        return getAllConversations().get(username);
    }

    /** Sends as the signed-in user to the message's user or group; nothing happens when nobody is signed in. */
    public void sendMessage(EMMessage message) {
        String user = EMClient.getInstance().getCurrentUser();
        if (user == null) {
            return;
        }
        message.from = user;
        ImServer.deliver(message);
    }

    public int getUnreadMsgsCount() {
        int count = 0;
        for (EMConversation conversation : getAllConversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    void fireReceived(List<EMMessage> messages) {
        for (EMMessageListener listener : listeners) {
            listener.onMessageReceived(messages);
        }
    }
}
