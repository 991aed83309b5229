/*
 * Gives Gson the SubjectBeans type through a TypeToken subclass that SubjectListListener creates
 * for each response.
 */
package com.company.hongsheng.main;

import com.company.hongsheng.fxt.bean.SubjectBeans;
import com.google.gson.reflect.TypeToken;

class SubjectListType extends TypeToken<SubjectBeans> {
    final SubjectListListener parent;

    SubjectListType(SubjectListListener listener) {
        parent = listener;
    }
}
