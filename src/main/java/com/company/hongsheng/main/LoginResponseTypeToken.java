package com.company.hongsheng.main;

import com.company.hongsheng.fxt.bean.SchoolListBeans;
import com.google.gson.reflect.TypeToken;

/**
 * Carries the generic type SchoolListBeans to Gson; the listener field is not read here.
 */
class LoginResponseTypeToken extends TypeToken<SchoolListBeans> {
    final LoginResponseListener listener;

    LoginResponseTypeToken(LoginResponseListener listener) {
        this.listener = listener;
    }
}
