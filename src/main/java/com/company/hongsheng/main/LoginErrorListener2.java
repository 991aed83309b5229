package com.company.hongsheng.main;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Network-level failure of the login request: closes the dialog if open and shows a retry message.
 */
class LoginErrorListener2 implements Response.ErrorListener {

    final LoginActivity activity;

    LoginErrorListener2(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        Toast.makeText(activity, "登录失败，请重试...", Toast.LENGTH_SHORT).show();
    }

}
