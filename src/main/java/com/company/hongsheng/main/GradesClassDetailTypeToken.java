/*
 * Gives Gson the ScoreBeans type for parsing score replies, as a TypeToken subclass that holds a
 * reference to its response listener.
 */
package com.company.hongsheng.main;

import com.company.hongsheng.fxt.bean.ScoreBeans;
import com.google.gson.reflect.TypeToken;

class GradesClassDetailTypeToken extends TypeToken<ScoreBeans> {

    final GradesClassDetailResponseListener parent;

    GradesClassDetailTypeToken(GradesClassDetailResponseListener parent) {
        this.parent = parent;
    }
}
