/*
 * Drives the resend countdown on get_code from the ticks that MobileCountdownTask posts, using the
 * static countdownSeconds. A positive count is decremented and shown with the button disabled. At
 * zero the button is re-enabled with its label and background restored, and the timer is cancelled
 * and dropped.
 */
package com.company.hongsheng.main;

import android.os.Handler;
import android.os.Message;

class MobileCountdownHandler extends Handler {
    final EditMobileActivity activity;
    
    MobileCountdownHandler(EditMobileActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(Message msg) {
        if (EditMobileActivity.countdownSeconds == 0) {
            activity.get_code.setEnabled(true);
            activity.get_code.setText("重新获取");
            activity.get_code.setBackgroundResource(R.drawable.shape_blue_toast_bg);

            //还原时间
            if(null != activity.timer){
                activity.timer.cancel();
                activity.timer = null;
            }
            if(null != activity.timerTask){
                activity.timerTask = null;
            }
        } else {
            EditMobileActivity.countdownSeconds--;
            // From 60, the first tick shows 59. The tick that brings the count to 0 leaves the
            // label at 1, and the next tick resets the button.
            if (EditMobileActivity.countdownSeconds > 0) {
                activity.get_code.setText("重新获取(" + EditMobileActivity.countdownSeconds +")");
                activity.get_code.setEnabled(false);
            }
        }
    }

}
