package com.company.hongsheng.main;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.easeui.domain.EaseUser;

/**
 * On success the fetched profile is cached with AppState's known users.
 */
class UserProfileValueCallback implements EMValueCallBack<EaseUser> {
    final UserProfileActivity userProfileActivity;

    UserProfileValueCallback(UserProfileActivity userProfileActivity) {
        this.userProfileActivity = userProfileActivity;
    }

    @Override
    public void onSuccess(EaseUser value) {
        saveUser(value);
    }

    /**
     * Errors are ignored; the cache is left as it was.
     */
    @Override
    public void onError(int error, String errorMsg) {
    }

    public void saveUser(EaseUser user) {
        AppState.getInstance().saveContact(user);
    }
}
