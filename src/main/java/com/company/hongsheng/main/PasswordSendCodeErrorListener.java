/*
 * Handles a failed Volley request to send the password screen's code. It prints an error line and
 * dismisses the waiting dialog if it is showing, leaving get_code and the countdown untouched.
 */
package com.company.hongsheng.main;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PasswordSendCodeErrorListener implements Response.ErrorListener {
    final EditPasswordActivity activity;
    final Dialog dialog;
    
    PasswordSendCodeErrorListener(EditPasswordActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    
    @Override
    public void onErrorResponse(VolleyError error) {
        System.out.println("sorry,Error");

        //关闭等待条
        if(dialog.isShowing() && dialog != null){
            dialog.dismiss();
        }
    }

}
