/*
 * Handles a successful edit-password reply from Volley. The JSON is parsed into an AvailableBean,
 * its message is toasted, and the submit dialog is closed. Only an error code of 0 goes on to mark
 * the mobile as verified in preferences and finish the screen. When the screen was launched with
 * the forgot-password title, it hands the typed mobile and password back to its caller; otherwise
 * it stores a hash of the new password.
 */
package com.company.hongsheng.main;

import android.content.Intent;
import android.widget.Toast;

import com.company.hongsheng.fxt.bean.AvailableBean;
import com.company.hongsheng.fxt.util.PasswordHasher;
import com.company.hongsheng.fxt.util.PrefsUtils;
import com.google.gson.Gson;

import org.json.JSONObject;

class EditPasswordResponseListener implements com.android.volley.Response.Listener<JSONObject> {

    final EditPasswordActivity activity;

    EditPasswordResponseListener(EditPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        this.handleResponse(response);
    }

    public void handleResponse(JSONObject response) {
        AvailableBean availableBean = new Gson().fromJson(response.toString(), AvailableBean.class);
        Toast.makeText(activity.context, availableBean.getMsg(), Toast.LENGTH_SHORT).show();
        if (activity.submitDialog.isShowing() && activity.submitDialog != null) {
            activity.submitDialog.dismiss();
        }
        // Any nonzero error leaves the screen open, and the toast is the only feedback.
        if (availableBean.getError() == 0) {
            PrefsUtils.put(activity.context, "is_verif", 1);
            PrefsUtils.put(activity.context, "mobile", activity.mobile);

            String title = activity.getIntent().getStringExtra("title");
            if (title.equals("忘记密码")) {
                Intent intent = new Intent();
                intent.putExtra("mobile", activity.use_mobile.getText().toString());
                intent.putExtra("password", activity.use_password.getText().toString());
                // The caller must check for result code 258 to pick up the mobile and password
                // extras.
                activity.setResult(258, intent);
            } else {
                // The saved login must follow the change, or the next auto-login is refused.
                PrefsUtils.put(activity.context, "login_password", PasswordHasher.hash(activity.use_password.getText().toString()));
            }
            activity.finish();
        }
    }
}
