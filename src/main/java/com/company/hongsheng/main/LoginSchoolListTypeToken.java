/*
 * Subclasses TypeToken so getType() yields SchoolListBeans for Gson; the listener field only holds
 * its creator.
 */
package com.company.hongsheng.main;

import com.company.hongsheng.fxt.bean.SchoolListBeans;
import com.google.gson.reflect.TypeToken;

class LoginSchoolListTypeToken extends TypeToken<SchoolListBeans> {
    final LoginSchoolListListener listener;

    LoginSchoolListTypeToken(LoginSchoolListListener listener) {
        this.listener = listener;
    }
}
