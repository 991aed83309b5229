package com.company.hongsheng.main;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed request of the sign-in (the school list, the staff or student classes) closes the
 * progress dialog if shown and asks the user to retry.
 */
class LoginErrorListener implements Response.ErrorListener {
    final LoginActivity activity;

    LoginErrorListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The dialog may be unset or already closed, so both are checked.
        if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }
        Toast.makeText(this.activity, "登录失败，请重试...", Toast.LENGTH_SHORT).show();
    }
}
