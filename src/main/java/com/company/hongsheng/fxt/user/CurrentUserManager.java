/*
 * Keeps the signed-in user's own profile. getCurrentUser builds an EaseUser once from the chat
 * client's current username plus the nick and avatar stored in UserPrefs, then caches it until
 * reset clears it. setNick and setAvatar write to both the cached user and UserPrefs so the two
 * stay in step. fetchUsers passes a batch lookup to the UserInfoLoader singleton and uses the
 * loading flag so that only one batch runs at a time; UsersCallbackWrapper clears the flag when
 * the request ends. init must run first, because it hands the Context to the loader and creates
 * the listener list that notifyStateChanged walks.
 */
package com.company.hongsheng.fxt.user;

import android.content.Context;

import com.company.hongsheng.main.AppState;
import com.company.hongsheng.fxt.util.UserPrefs;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前用户管理类
 * 管理自己的信息
 */
public class CurrentUserManager {
    /**
     * Package-visible so that UsersCallbackWrapper can clear it; while it is true, fetchUsers
     * ignores new requests and never calls their callback.
     */
    boolean loading = false;

    protected Context context = null;
    private boolean initialized = false;

    // State change listeners
    private List<AppState.StateListener> stateListeners;

    private EaseUser currentUser;


    /**
     * Initialises the state manager.
     */
    public synchronized boolean init(Context context) {
        if (!initialized) {
            UserInfoLoader.getInstance().setContext(context);

            stateListeners = new ArrayList<AppState.StateListener>();
            initialized = true;
        }
        return true;
    }


    public void fetchUsers(List<String> userIds, EMValueCallBack<List<EaseUser>> back) {
        if (!loading) {
            loading = true;
            UserInfoLoader.getInstance().getUsersInfo(userIds,
                    new UsersCallbackWrapper(this, back));
        }
    }

    // Notifies the state listeners of a state change.
    public void notifyStateChanged(boolean complete) {
        for(AppState.StateListener sl: stateListeners) {
            sl.onStateChanged(complete);
        }
    }


    public synchronized void reset() {
        loading = false;
        currentUser = null;
        UserPrefs.getInstance().clearUserInfo();
    }

    public synchronized EaseUser getCurrentUser() {
        if(currentUser == null) {
            String username = EMClient.getInstance().getCurrentUser();
            currentUser = new EaseUser(username);
            String nick = getNick();
            currentUser.setNick(nick != null ? nick : username);
            currentUser.setAvatar(getAvatar());
        }

        return currentUser;
    }

    public void setNick(String nick) {
        getCurrentUser().setNick(nick);
        UserPrefs.getInstance().setCurrentUserNick(nick);
    }

    public void setAvatar(String avatar) {
        getCurrentUser().setAvatar(avatar);
        UserPrefs.getInstance().setCurrentUserAvatar(avatar);
    }



    public String getNick() {
        return UserPrefs.getInstance().getCurrentUserNick();
    }
    public String getAvatar() {
        return UserPrefs.getInstance().getCurrentUserAvatar();
    }
}
