// Stand-in for the Hyphenate IM SDK (not served): one chat message. The in-memory server
// (ImServer) gives every conversation that holds the message its own copy.
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

public class EMMessage {
    public enum ChatType { Chat, GroupChat, ChatRoom }

    String from;
    private final String to;
    private ChatType chatType = ChatType.Chat;
    private final EMTextMessageBody body;
    private final long msgTime;
    private final Map<String, Object> attributes = new HashMap<String, Object>();

    EMMessage(String from, String to, EMTextMessageBody body, long msgTime) {
        this.from = from;
        this.to = to;
        this.body = body;
        this.msgTime = msgTime;
    }

    /** A text message from the signed-in user to a user (or, after setChatType, a group). */
    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage(EMClient.getInstance().getCurrentUser(), username,
                new EMTextMessageBody(content), System.currentTimeMillis());
    }

    EMMessage copy() {
        EMMessage m = new EMMessage(from, to, body, msgTime);
        m.chatType = chatType;
        m.attributes.putAll(attributes);
        return m;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public EMTextMessageBody getBody() {
        return body;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setAttribute(String key, boolean value) {
        attributes.put(key, value);
    }
}
