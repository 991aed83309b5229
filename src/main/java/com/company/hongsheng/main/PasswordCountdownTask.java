/*
 * Each Timer run sends one what-0 message to the password activity's handler, which it reaches
 * through the listener that scheduled this task.
 */
package com.company.hongsheng.main;

import android.os.Message;

import java.util.TimerTask;

    /*线程里面不能直接操作UI，需要用Handler来发送消息*/
class PasswordCountdownTask extends TimerTask {
    final PasswordSendCodeListener listener;
    
    PasswordCountdownTask(PasswordSendCodeListener listener) {
        this.listener = listener;
    }
    
    @Override
    public void run() {
        Message msg = new Message();
        msg.what = 0;
        listener.activity.handler.sendMessage(msg);
    }

}
