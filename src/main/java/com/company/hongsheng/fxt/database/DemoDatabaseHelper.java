/*
 * Per-user SQLite schema manager: a lazily created singleton opens a database file named after the
 * current username, onCreate builds the uers, new_friends_msgs, pref and robots tables, and
 * onUpgrade steps older files up to version 6. closeInstance closes the shared connection and
 * clears the singleton, so the next getInstance opens the file for whoever is current then.
 */
package com.company.hongsheng.fxt.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.company.hongsheng.main.AppState;

public class DemoDatabaseHelper extends SQLiteOpenHelper {//管理数据库的创建、打开、关闭和升级。

    private static final String USERNAME_TABLE_CREATE = "CREATE TABLE uers (nick TEXT, avatar TEXT, username TEXT PRIMARY KEY);";

    private static final String INVITE_MESSAGES_TABLE_CREATE = "CREATE TABLE new_friends_msgs (id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "username TEXT, groupid TEXT, groupname TEXT, reason TEXT, status INTEGER, isInviteFromMe INTEGER, "
            + "unreadMsgCount INTEGER, time TEXT, groupinviter TEXT); ";

    private static final String PREF_TABLE_CREATE = "CREATE TABLE pref (disabled_groups TEXT, disabled_ids TEXT);";

    private static final String ROBOT_TABLE_CREATE = "CREATE TABLE robots (username TEXT PRIMARY KEY, nick TEXT, avatar TEXT);";

    private static DemoDatabaseHelper instance;

    private DemoDatabaseHelper(Context context) {
        // Version 6 must match the highest oldVersion step in onUpgrade; raising it without adding
        // a step leaves existing schemas unchanged.
        super(context, buildDatabaseName(), null, 6);
    }

    public static DemoDatabaseHelper getInstance(Context ctx) {
        if (instance == null) {
            // The application context is kept so the singleton holds no Activity; the first
            // caller's username fixes the file name until closeInstance resets it.
            instance = new DemoDatabaseHelper(ctx.getApplicationContext());
        }
        return instance;
    }

    private static String buildDatabaseName() {
        // Example: current username "u1" gives the file "u1_demo.db".
        return AppState.getInstance().getCurrentUsername() + "_demo.db";
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(USERNAME_TABLE_CREATE);//建立表
        db.execSQL(INVITE_MESSAGES_TABLE_CREATE);
        db.execSQL(PREF_TABLE_CREATE);
        db.execSQL(ROBOT_TABLE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {//数据库版本升级时，新增表和修改表。
        // Steps are separate ifs, not else-if: a file at version 3 runs the <4, <5 and <6 blocks
        // in order, adding robots, then unreadMsgCount, then groupinviter.
        if (oldVersion < 2) {
            String sql = "ALTER TABLE uers ADD COLUMN avatar TEXT ;";
            db.execSQL(sql);
        }
        if (oldVersion < 3) {
            String sql = "CREATE TABLE pref (disabled_groups TEXT, disabled_ids TEXT);";
            db.execSQL(sql);
        }
        if (oldVersion < 4) {
            String sql = "CREATE TABLE robots (username TEXT PRIMARY KEY, nick TEXT, avatar TEXT);";
            db.execSQL(sql);
        }
        if (oldVersion < 5) {
            String sql = "ALTER TABLE new_friends_msgs ADD COLUMN unreadMsgCount INTEGER ;";
            db.execSQL(sql);
        }
        if(oldVersion < 6) {
            String sql = "ALTER TABLE new_friends_msgs ADD COLUMN groupinviter TEXT;";
            db.execSQL(sql);
        }
    }

    /**
     * Acts on the static singleton; the catch keeps a failure while opening or closing the
     * database from skipping the reset to null.
     */
    public void closeInstance() {//关闭这个创建的数据库实例。
        if (instance != null) {
            try {
                SQLiteDatabase db = instance.getWritableDatabase();
                db.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            instance = null;
        }
    }

}
