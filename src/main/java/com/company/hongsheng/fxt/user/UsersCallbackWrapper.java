/*
 * Sits between UserInfoLoader and the caller of CurrentUserManager.fetchUsers. It clears the
 * manager's loading flag on every outcome so that the next fetch can start.
 */
package com.company.hongsheng.fxt.user;

import com.company.hongsheng.main.AppState;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.List;

class UsersCallbackWrapper implements EMValueCallBack {
    final CurrentUserManager manager;
    final EMValueCallBack callback;

    UsersCallbackWrapper(CurrentUserManager manager, EMValueCallBack callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object users) {
        onUsersLoaded((List<EaseUser>)users);
    }

    public void onUsersLoaded(List<EaseUser> users) {
        manager.loading = false;
        
        // A success that arrives after logout is dropped: the loading flag is cleared, but the
        // caller's callback is not called.
        if(! AppState.getInstance().isLoggedIn()) {
            return;
        }

        if (callback != null) {
            callback.onSuccess(users);
        }
    }

    @Override
    public void onError(int i, String s) {
        manager.loading = false;

        if (callback != null) {
            callback.onError(i, s);
        }
    }
}
