// Stand-in for the Hyphenate UI kit (EaseUI, not served): holds the app's user profile provider,
// which the kit asks for the nick and avatar of a user name (EaseUserUtils).
package com.hyphenate.easeui;

import com.hyphenate.easeui.domain.EaseUser;

public class EaseUI {
    public interface EaseUserProfileProvider {
        /** The profile of username, null when the app does not know it. */
        EaseUser getUser(String username);
    }

    private static final EaseUI instance = new EaseUI();

    private EaseUserProfileProvider userProvider;

    public static EaseUI getInstance() {
        return instance;
    }

    public void setUserProfileProvider(EaseUserProfileProvider userProvider) {
        this.userProvider = userProvider;
    }

    public EaseUserProfileProvider getUserProfileProvider() {
        return userProvider;
    }
}
