/*
 * Subclassing TypeToken lets getType() return UserInfoBeans, the type UserInfoResponseListener
 * passes to Gson.
 */
package com.company.hongsheng.main;

import com.company.hongsheng.fxt.bean.UserInfoBeans;
import com.google.gson.reflect.TypeToken;

// Captures the generic type for Gson deserialization
class UserInfoTypeToken extends TypeToken<UserInfoBeans> {
    final UserInfoResponseListener listener;

    UserInfoTypeToken(UserInfoResponseListener listener) {
        this.listener = listener;
    }
}
