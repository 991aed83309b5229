/*
 * Handler that passes each message's what code to HomeFragment.updateRedPoint, on the thread the
 * handler is bound to.
 */
package com.company.hongsheng.fxt.fragment;

import android.os.Handler;
import android.os.Message;

class HomeHandler extends Handler {
    final HomeFragment fragment;

    HomeHandler(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        fragment.updateRedPoint(msg.what);

    }
}
