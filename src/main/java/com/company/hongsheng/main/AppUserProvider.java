package com.company.hongsheng.main;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;

/**
 * The profiles that the chat UI kit shows: the signed-in user's own, else the cached one.
 */
class AppUserProvider implements EaseUI.EaseUserProfileProvider {
    final AppState state;

    AppUserProvider(AppState state) {
        this.state = state;
    }

    @Override
    public EaseUser getUser(String username) {
        if (username.equals(EMClient.getInstance().getCurrentUser())) {
            return state.getUserInfoManager().getCurrentUser();
        }
        return state.getContactList().get(username);
    }
}
