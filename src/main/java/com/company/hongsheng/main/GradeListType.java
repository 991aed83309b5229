/*
 * Gives Gson the GradeListBeans type through a TypeToken subclass that GradeListListener creates
 * for each response.
 */
package com.company.hongsheng.main;

import com.company.hongsheng.fxt.bean.GradeListBeans;
import com.google.gson.reflect.TypeToken;

class GradeListType extends TypeToken<GradeListBeans> {
    final GradeListListener parent;

    GradeListType(GradeListListener listener) {
        parent = listener;
    }
}
