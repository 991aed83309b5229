/*
 * Handles the reply to a send-code request on the mobile screen. The waiting dialog is closed
 * first, and Gson then turns the JSON into the activity's AvailableBean. Error 0 sets the shared
 * countdownSeconds to 60 and schedules MobileCountdownTask on a new Timer, which
 * MobileCountdownHandler turns into button updates. Any other value moves focus to the code field
 * and toasts the server's message.
 */
package com.company.hongsheng.main;

import android.app.Dialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.company.hongsheng.fxt.bean.AvailableBean;
import com.company.hongsheng.fxt.util.AppUtils;

import java.util.Timer;

import org.json.JSONObject;

class SendCodeListener implements Response.Listener<JSONObject> {
    final EditMobileActivity activity;
    final Dialog dialog;
    
    SendCodeListener(EditMobileActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    
    @Override
    public void onResponse(JSONObject response) {
        handleSendCodeResponse(response);
    }
    
    public void handleSendCodeResponse(JSONObject response) {
        System.out.println("response=" + response);

        //关闭等待条
        if(dialog.isShowing() && dialog != null){
            dialog.dismiss();
        }

        com.google.gson.Gson parser = new com.google.gson.Gson();
        activity.availableBean = parser.fromJson(response.toString(), AvailableBean.class);
        //发送验证码成功，倒计时
        if(activity.availableBean.getError() == 0) {
            // The task is scheduled with 0 ms delay and a 1000 ms period. The count shows 59
            // straight away, reaches 0 after 59 more ticks, and the next tick re-enables get_code.
            EditMobileActivity.countdownSeconds = 60;
            activity.timerTask = new MobileCountdownTask(this);
            activity.timer = new Timer();
            activity.timer.schedule(activity.timerTask, 0, 1000);
            Toast.makeText(activity.context, "验证码已发送", Toast.LENGTH_SHORT).show();
            // The gray background stays until MobileCountdownHandler's zero branch swaps it back.
            activity.get_code.setBackgroundResource(R.drawable.shape_gray_dark_bg);
        } else {
            activity.use_code.requestFocus();
            AppUtils.showToast(activity.context, activity.availableBean.getMsg());
        }
    }

}
