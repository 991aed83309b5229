package com.company.hongsheng.fxt.database;

import android.content.ContentValues;
import android.content.Context;

import com.company.hongsheng.fxt.domain.FriendMessage;

import java.util.List;

/**
 * Thin wrapper: every call goes to the DatabaseManager singleton, and the context argument is
 * never stored.
 */
public class FriendMessageDao {

    public FriendMessageDao(Context context) {
    }

    public Integer insert(FriendMessage friendMessage) {
        return DatabaseManager.getInstance().saveMessage(friendMessage);
    }

    /**
     * msgId is the message's row id (FriendMessage.getId()).
     */
    public void update(int msgId, ContentValues cValues) {
        DatabaseManager.getInstance().updateMessage(msgId, cValues);
    }

    public List<FriendMessage> queryAll() {
        return DatabaseManager.getInstance().getMessagesList();
    }

    public void deleteByUsername(String username) {
        DatabaseManager.getInstance().deleteMessage(username);
    }

    public int count() {
        return DatabaseManager.getInstance().getMessageCount();
    }

    public void delete(int msgId) {
        DatabaseManager.getInstance().deleteMessage(msgId);
    }
}
