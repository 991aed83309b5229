package com.company.hongsheng.main;

import android.os.Handler;
import android.os.Message;

class ClassListHandler extends Handler {
    final ClassListActivity activity;
    ClassListHandler(ClassListActivity activity) {
        this.activity = activity;
    }

    /**
     * Expects a Bundle containing real_class_ids, and passes null on to loadSchedule if the key
     * is absent.
     */
    @Override
    public void handleMessage(Message msg) {
        activity.loadSchedule(msg.getData().getString("real_class_ids"));
    }
}
