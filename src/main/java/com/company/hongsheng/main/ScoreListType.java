/*
 * Gives Gson the ScoreBeans type through a TypeToken subclass that ScoreListListener creates for
 * each response.
 */
package com.company.hongsheng.main;

import com.company.hongsheng.fxt.bean.ScoreBeans;
import com.google.gson.reflect.TypeToken;

class ScoreListType extends TypeToken<ScoreBeans> {
    final ScoreListListener parent;

    ScoreListType(ScoreListListener listener) {
        parent = listener;
    }
}
