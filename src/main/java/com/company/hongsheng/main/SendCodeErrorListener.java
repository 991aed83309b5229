/*
 * Volley error handler for the mobile screen's send-code request. It prints an error line and
 * closes the waiting dialog if it is still showing; no countdown is started.
 */
package com.company.hongsheng.main;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SendCodeErrorListener implements Response.ErrorListener {
    final EditMobileActivity activity;
    final Dialog dialog;
    
    SendCodeErrorListener(EditMobileActivity activity, Dialog dialog) {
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
