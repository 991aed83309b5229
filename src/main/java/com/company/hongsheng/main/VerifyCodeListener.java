/*
 * Handles the server reply to the code check on the mobile screen. The JSON becomes an
 * AvailableBean, its message is toasted and the loading dialog is closed. With error 0, the
 * is_verif flag and the entered mobile are saved through PrefsUtils and the activity finishes. Any
 * other value keeps the screen open for another try.
 */
package com.company.hongsheng.main;

import android.widget.Toast;

import com.android.volley.Response;
import com.company.hongsheng.fxt.bean.AvailableBean;
import com.company.hongsheng.fxt.util.PrefsUtils;

import org.json.JSONObject;

class VerifyCodeListener implements Response.Listener<JSONObject> {
    final EditMobileActivity activity;
    
    VerifyCodeListener(EditMobileActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResponse(JSONObject response) {
        handleVerifyResponse(response);
    }
    
    public void handleVerifyResponse(JSONObject jsonObject) {
        com.google.gson.Gson parser = new com.google.gson.Gson();
        AvailableBean bean = parser.fromJson(jsonObject.toString(), AvailableBean.class);
        // The message is shown for both outcomes, before the error code is checked.
        Toast.makeText(activity.context, bean.getMsg(), Toast.LENGTH_SHORT).show();

        //关闭等待条
        if(activity.loadingDialog.isShowing() && activity.loadingDialog != null){
            activity.loadingDialog.dismiss();
        }

        if(bean.getError() == 0) {
            PrefsUtils.put(activity.context, "is_verif", 1);
            PrefsUtils.put(activity.context, "mobile", activity.mobile);

            activity.finish();
        }
    }
}
