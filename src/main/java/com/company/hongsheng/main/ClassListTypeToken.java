/*
 * Gives Gson the StaffClassBeans type through the TypeToken superclass, and keeps a reference to
 * the listener that creates it.
 */
package com.company.hongsheng.main;

import com.company.hongsheng.fxt.bean.StaffClassBeans;

class ClassListTypeToken extends com.google.gson.reflect.TypeToken<StaffClassBeans> {
    final ClassListResponseListener owner;
    ClassListTypeToken(ClassListResponseListener listener) {
        this.owner = listener;
    }
}
