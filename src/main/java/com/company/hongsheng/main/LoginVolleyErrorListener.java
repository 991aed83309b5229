package com.company.hongsheng.main;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Same behaviour as LoginErrorListener2: dismiss the dialog if showing, then show a retry toast.
 */
class LoginVolleyErrorListener implements Response.ErrorListener {
    final LoginActivity activity;

    LoginVolleyErrorListener(LoginActivity activity) {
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
