/*
 * Timer tick that posts a what-0 message to the activity's handler, so the countdown UI changes
 * run on the handler's thread, not the Timer thread.
 */
package com.company.hongsheng.main;

import android.os.Message;

import java.util.TimerTask;

class MobileCountdownTask extends TimerTask {
    final SendCodeListener listener;
    
    MobileCountdownTask(SendCodeListener listener) {
        this.listener = listener;
    }
    
    @Override
    public void run() {
        Message msg = new Message();
        msg.what = 0;
        listener.activity.handler.sendMessage(msg);
    }
}
