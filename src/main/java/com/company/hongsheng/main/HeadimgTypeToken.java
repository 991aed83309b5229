package com.company.hongsheng.main;

import com.company.hongsheng.fxt.bean.HeadimgBeans;
import com.google.gson.reflect.TypeToken;

/**
 * Type token for the avatar upload reply; the owner is unused.
 */
class HeadimgTypeToken extends TypeToken<HeadimgBeans> {
    final HeadimgUploadRunnable owner;

    HeadimgTypeToken(HeadimgUploadRunnable owner) {
        this.owner = owner;
    }
}
