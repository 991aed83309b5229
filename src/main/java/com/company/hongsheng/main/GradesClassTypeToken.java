/*
 * Gives Gson the SubjectBeans type for parsing the subject reply, as a TypeToken subclass that
 * holds its response listener.
 */
package com.company.hongsheng.main;

import com.company.hongsheng.fxt.bean.SubjectBeans;
import com.google.gson.reflect.TypeToken;

class GradesClassTypeToken extends TypeToken<SubjectBeans> {

    final GradesClassResponseListener parent;

    GradesClassTypeToken(GradesClassResponseListener parent) {
        this.parent = parent;
    }
}
