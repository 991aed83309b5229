/*
 * One eager instance serves the app. Every public method is synchronized on it, so calls from
 * different threads run one at a time, and each reaches the database through db(). Contact rows
 * are written with replace; message rows get the row id that insert returns.
 */
package com.company.hongsheng.fxt.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.company.hongsheng.fxt.domain.FriendMessage;
import com.company.hongsheng.main.AppState;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The signed-in user's local database (DemoDatabaseHelper, one file per user): the contact cache
 * (table uers) and the new-friend messages (table new_friends_msgs). The file is opened on first
 * use under AppState's current user name; clear() closes it, so that the next use opens the file
 * of whoever is the current user then.
 */
public class DatabaseManager {
    /**
     * Created when the class loads; all mutable state lives in dbHelper.
     */
    private static DatabaseManager instance = new DatabaseManager();

    private DemoDatabaseHelper dbHelper;

    public static DatabaseManager getInstance() {
        return instance;
    }

    /**
     * The null check and assignment are not atomic, which is safe only because every caller is a
     * synchronized method.
     */
    private SQLiteDatabase db() {
        if (dbHelper == null) {
            dbHelper = DemoDatabaseHelper.getInstance(AppState.getInstance().appContext);
        }
        return dbHelper.getWritableDatabase();
    }

    /** Replaces the stored contacts with the list. */
    public synchronized void saveContactList(List<EaseUser> contactList) {
        SQLiteDatabase db = db();
        // Clearing first makes contacts missing from the new list disappear from the table.
        db.delete("uers", null, null);
        for (EaseUser user : contactList) {
            db.replace("uers", null, contactValues(user));
        }
    }

    public synchronized Map<String, EaseUser> getContactMap() {
        Map<String, EaseUser> users = new HashMap<String, EaseUser>();
        // Column order matches the getString indices 0 to 2.
        Cursor cursor = db().rawQuery("SELECT username, nick, avatar FROM uers", null);
        while (cursor.moveToNext()) {
            EaseUser user = new EaseUser(cursor.getString(0));
            user.setNick(cursor.getString(1));
            user.setAvatar(cursor.getString(2));
            // Keyed by username; when two rows share one, the later row wins.
            users.put(user.getUsername(), user);
        }
        cursor.close();
        return users;
    }

    public synchronized void deleteContact(String username) {
        db().delete("uers", "username = ?", new String[]{username});
    }

    public synchronized void saveContact(EaseUser user) {
        db().replace("uers", null, contactValues(user));
    }

    /**
     * Keys are uers column names; a null nick or avatar is stored as NULL, and StudentAdapter then
     * shows the username.
     */
    private static ContentValues contactValues(EaseUser user) {
        ContentValues values = new ContentValues();
        values.put("username", user.getUsername());
        values.put("nick", user.getNick());
        values.put("avatar", user.getAvatar());
        return values;
    }

    public synchronized List<String> getContactIds() {
        List<String> ids = new ArrayList<String>();
        Cursor cursor = db().rawQuery("SELECT username FROM uers", null);
        while (cursor.moveToNext()) {
            ids.add(cursor.getString(0));
        }
        cursor.close();
        return ids;
    }

    /** The ids kept in the pref table's disabled_ids column, comma-separated. */
    public synchronized List<String> getBlacklistIds() {
        List<String> ids = new ArrayList<String>();
        Cursor cursor = db().rawQuery("SELECT disabled_ids FROM pref", null);
        // Null or empty text yields an empty list, not [""]. "a,b," splits to [a, b], since split
        // drops trailing empty strings. Only the first pref row is read.
        if (cursor.moveToFirst() && cursor.getString(0) != null && !cursor.getString(0).isEmpty()) {
            ids.addAll(Arrays.asList(cursor.getString(0).split(",")));
        }
        cursor.close();
        return ids;
    }

    /** Stores the message and returns its new id. */
    public synchronized Integer saveMessage(FriendMessage message) {
        ContentValues values = new ContentValues();
        values.put("username", message.getUsername());
        values.put("reason", message.getReason());
        // Stored as the long's decimal text, which getMessagesList parses back with
        // Long.parseLong.
        values.put("time", String.valueOf(message.getTime()));
        // insert returns the new row id as a long, or -1 on failure; the id is also set on the
        // caller's message, so adapters see it.
        int id = (int) db().insert("new_friends_msgs", null, values);
        message.setId(id);
        return id;
    }

    public synchronized void updateMessage(int msgId, ContentValues values) {
        // The id is matched as a text argument; values' keys must be new_friends_msgs columns.
        db().update("new_friends_msgs", values, "id = ?", new String[]{String.valueOf(msgId)});
    }

    /** Newest first. */
    public synchronized List<FriendMessage> getMessagesList() {
        List<FriendMessage> messages = new ArrayList<FriendMessage>();
        Cursor cursor = db().rawQuery("SELECT id, username, reason, time FROM new_friends_msgs ORDER BY id DESC", null);
        while (cursor.moveToNext()) {
            FriendMessage message = new FriendMessage();
            message.setId(cursor.getInt(0));
            message.setUsername(cursor.getString(1));
            message.setReason(cursor.getString(2));
            // Text that is not a long throws NumberFormatException and ends the read.
            message.setTime(Long.parseLong(cursor.getString(3)));
            messages.add(message);
        }
        cursor.close();
        return messages;
    }

    /** Deletes every message from username. */
    public synchronized void deleteMessage(String username) {
        // Removes every message from that user, while the int overload below removes a single row.
        db().delete("new_friends_msgs", "username = ?", new String[]{username});
    }

    public synchronized void deleteMessage(int msgId) {
        db().delete("new_friends_msgs", "id = ?", new String[]{String.valueOf(msgId)});
    }

    public synchronized int getMessageCount() {
        Cursor cursor = db().rawQuery("SELECT COUNT(*) FROM new_friends_msgs", null);
        // COUNT(*) always yields one row, so an empty table gives 0 here.
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    /** Closes the database; the next call opens the current user's file. */
    public synchronized void clear() {
        if (dbHelper != null) {
            dbHelper.closeInstance();
            // Dropping the reference makes the next db() call fetch the helper again through
            // DemoDatabaseHelper.getInstance.
            dbHelper = null;
        }
    }
}
