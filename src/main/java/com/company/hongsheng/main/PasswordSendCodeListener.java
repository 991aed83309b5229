/*
 * Handles the server reply to a send-code request on the password screen. Gson parses the JSON
 * into an AvailableBean that is kept on the activity. Error 0 starts a countdown; any other value
 * focuses the code field and shows the server's message. The countdown is a Timer that fires
 * PasswordCountdownTask at once and then every second, and PasswordCountdownHandler turns its
 * messages into button updates.
 */
package com.company.hongsheng.main;

import android.app.Dialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.company.hongsheng.fxt.bean.AvailableBean;
import com.company.hongsheng.fxt.util.AppUtils;

import java.util.Timer;

import org.json.JSONObject;

class PasswordSendCodeListener implements Response.Listener<JSONObject> {
    final EditPasswordActivity activity;
    final Dialog dialog;
    
    PasswordSendCodeListener(EditPasswordActivity activity, Dialog dialog) {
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
            // With no delay and a 1000 ms period, the first tick shows 59 at once and the zero
            // branch re-enables the button about 60 seconds later.
            EditPasswordActivity.countdownSeconds = 60;
            activity.timerTask = new PasswordCountdownTask(this);
            activity.timer = new Timer();
            activity.timer.schedule(activity.timerTask, 0, 1000);
            Toast.makeText(activity.context, "验证码已发送", Toast.LENGTH_SHORT).show();
            activity.get_code.setBackgroundResource(R.drawable.shape_gray_dark_bg);
        } else {
            activity.use_code.requestFocus();
            AppUtils.showToast(activity.context, activity.availableBean.getMsg());
        }
    }

}
