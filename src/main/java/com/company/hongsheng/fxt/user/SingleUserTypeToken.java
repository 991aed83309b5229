/*
 * Gson TypeToken subclass that captures UsersInfoBeans as the target type for SingleUserListener's
 * parse; it also keeps a reference to that listener.
 */
package com.company.hongsheng.fxt.user;

import com.company.hongsheng.fxt.bean.UsersInfoBeans;

class SingleUserTypeToken extends com.google.gson.reflect.TypeToken<UsersInfoBeans> {
    final SingleUserListener parent;

    SingleUserTypeToken(SingleUserListener parent) {
        super();
        this.parent = parent;
    }
}
