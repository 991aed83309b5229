/*
 * Gson TypeToken subclass that captures UsersInfoBeans as the target type for UsersInfoListener's
 * parse; it also keeps a reference to that listener.
 */
package com.company.hongsheng.fxt.user;

import com.company.hongsheng.fxt.bean.UsersInfoBeans;

class UsersInfoTypeToken extends com.google.gson.reflect.TypeToken<UsersInfoBeans> {
    final UsersInfoListener parent;

    UsersInfoTypeToken(UsersInfoListener parent) {
        super();
        this.parent = parent;
    }
}
