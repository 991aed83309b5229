/*
 * When a login request fails, closes the progress dialog if it exists and is showing, then shows a
 * retry toast. The entered values are left as they were.
 */
package com.company.hongsheng.main;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LoginNetworkErrorListener implements Response.ErrorListener {
    final LoginActivity activity;

    LoginNetworkErrorListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        System.out.println("sorry,Error");
        // The null check covers a dialog that was never created.
        if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }
        Toast.makeText(this.activity, "登录失败，请重试...", Toast.LENGTH_SHORT).show();
    }
}
