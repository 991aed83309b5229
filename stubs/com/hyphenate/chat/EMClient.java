/*
 * Stand-in for the Hyphenate IM SDK's client (not served). It works against the in-memory
 * ImServer of this process.
 * - login checks the password (the first login of a user registers him) and calls back at once on
 *   the caller's thread; the session is kept in the app's SharedPreferences until logout, and init
 *   restores it (EMOptions' auto-login), as the SDK does across app starts.
 * - Whatever waits for the signed-in user on the server (messages, contact requests, ...) is
 *   handed to the chat/contact managers' listeners on the main thread, after login and whenever
 *   something new arrives while he is signed in.
 */
package com.hyphenate.chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;

public class EMClient {
    private static final EMClient instance = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private final EMContactManager contactManager = new EMContactManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private EMOptions options = new EMOptions();
    private SharedPreferences session;
    private Handler mainHandler;
    private volatile String currentUser;

    public static EMClient getInstance() {
        return instance;
    }

    public void init(Context context, EMOptions options) {
        this.options = options;
        session = context.getSharedPreferences("em_client_session", Context.MODE_PRIVATE);
        mainHandler = new Handler(Looper.getMainLooper());
        currentUser = null;
        groupManager.clearCache();
        String user = session.getString("user", null);
        if (options.autoLogin && user != null && ImServer.login(user, session.getString("password", ""))) {
            signIn(user);
        }
    }

    public void login(String username, String password, EMCallBack callback) {
        if (!ImServer.login(username, password)) {
            callback.onError(EMError.USER_AUTHENTICATION_FAILED, "invalid user or password");
            return;
        }
        if (session != null) {
            session.edit().putString("user", username).putString("password", password).apply();
        }
        signIn(username);
        callback.onSuccess();
    }

    private void signIn(String username) {
        currentUser = username;
        groupManager.clearCache();
        inboxChanged(username);
    }

    /** Signs out at once; returns 0 (success). */
    public int logout(boolean unbindToken) {
        currentUser = null;
        groupManager.clearCache();
        if (session != null) {
            session.edit().clear().apply();
        }
        return 0;
    }

    /** Signs out at once and answers on the callback. */
    public void logout(boolean unbindToken, EMCallBack callback) {
        logout(unbindToken);
        callback.onSuccess();
    }

    /** The signed-in user's name, null when nobody is signed in. */
    public String getCurrentUser() {
        return currentUser;
    }

    /** Sets the nick that the server shows for the signed-in user; false when nobody is signed in. */
    public boolean updateCurrentUserNick(String nick) {
        String user = currentUser;
        if (user == null) {
            return false;
        }
        ImServer.setNick(user, nick);
        return true;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    String requireUser() throws HyphenateException {
        String user = currentUser;
        if (user == null) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "not signed in");
        }
        return user;
    }

    /** Called by the server when events wait for username: they go to the listeners if he is signed in here. */
    void inboxChanged(String username) {
        if (username.equals(currentUser)) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    deliverInbox();
                }
            });
        }
    }

    private void deliverInbox() {
        String user = currentUser;
        if (user == null) {
            return;
        }
        List<EMMessage> messages = new ArrayList<EMMessage>();
        for (ImServer.Event event : ImServer.takeInbox(user)) {
            switch (event.kind) {
                case MESSAGE:
                    messages.add(event.message);
                    break;
                case INVITED:
                    contactManager.fireInvited(event.from, event.reason);
                    if (options.acceptInvitationAlways) {
                        ImServer.accept(user, event.from);
                        contactManager.fireAdded(event.from);
                    }
                    break;
                case ACCEPTED:
                    contactManager.fireAccepted(event.from);
                    contactManager.fireAdded(event.from);
                    break;
                case DELETED:
                    contactManager.fireDeleted(event.from);
                    break;
            }
        }
        if (!messages.isEmpty()) {
            chatManager.fireReceived(messages);
        }
    }
}
