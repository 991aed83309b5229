/*
 * Counts down the resend delay on the password screen's get_code button from ticks sent by
 * PasswordCountdownTask. It shares the static countdownSeconds with PasswordSendCodeListener,
 * which sets it to 60. Each positive tick decrements the count and shows it with the button
 * disabled. At zero the button is re-enabled with a blue background, and the timer is cancelled
 * and cleared.
 */
package com.company.hongsheng.main;

import android.os.Handler;
import android.os.Message;

    /*创建Handler对象处理发送过来的消息*/
class PasswordCountdownHandler extends Handler {
    final EditPasswordActivity activity;
    
    PasswordCountdownHandler(EditPasswordActivity activity) {
        this.activity = activity;
    }
    @Override
    public void handleMessage(Message msg) {
        if (EditPasswordActivity.countdownSeconds == 0) {
            activity.get_code.setEnabled(true);
            activity.get_code.setText("重新获取");
            activity.get_code.setBackgroundResource(R.drawable.shape_blue_bg);

            //还原时间
            if(null != activity.timer){
                activity.timer.cancel();
                activity.timer = null;
            }
            if(null != activity.timerTask){
                activity.timerTask = null;
            }
        } else {
            // The zero check runs before the decrement, so the reset takes one extra tick after
            // the count reaches 0.
            EditPasswordActivity.countdownSeconds--;
            if (EditPasswordActivity.countdownSeconds > 0) {
                activity.get_code.setText("重新获取(" + EditPasswordActivity.countdownSeconds +")");
                activity.get_code.setEnabled(false);
            }
        }
    }

}
