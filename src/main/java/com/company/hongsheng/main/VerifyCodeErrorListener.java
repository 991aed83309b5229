/*
 * When the code verification request fails, prints an error line and dismisses the activity's
 * loadingDialog if it is showing. The user gets no message and the activity stays open.
 */
package com.company.hongsheng.main;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class VerifyCodeErrorListener implements Response.ErrorListener {
    final EditMobileActivity activity;
    
    VerifyCodeErrorListener(EditMobileActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onErrorResponse(VolleyError error) {
        System.out.println("sorry,Error");

        //关闭等待条
        if(activity.loadingDialog.isShowing() && activity.loadingDialog != null){
            activity.loadingDialog.dismiss();
        }


    }
}
