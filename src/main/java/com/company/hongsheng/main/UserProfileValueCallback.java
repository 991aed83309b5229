package com.company.hongsheng.main;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;

/**
 * On success the fetched profile is cached with AppState's known users and shown.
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
        EaseUserUtils.setUserNick(user.getUsername(), userProfileActivity.nicknameView);
        EaseUserUtils.setUserAvatar(userProfileActivity, user.getUsername(), userProfileActivity.avatarView);
    }
}
