/*
 * Handles the user info reply during sign-in. An error code shows the server message and closes
 * the progress dialog. Success parses the data with Gson, stores it on LoginActivity and starts
 * the chat login.
 */
package com.company.hongsheng.main;

import android.widget.Toast;

import com.android.volley.Response;
import com.company.hongsheng.fxt.bean.UserInfoBeans;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

class UserInfoResponseListener implements Response.Listener<JSONObject> {
    final LoginActivity activity;

    UserInfoResponseListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        this.handleUserInfoResponse(response);
    }

    public void handleUserInfoResponse(JSONObject response) {
        System.out.println("response=" + response);

        try {
            if (response.getInt("error") != 0) {
                Toast.makeText(this.activity.activity, response.getString("msg"), Toast.LENGTH_SHORT).show();
                if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
                    this.activity.progressDialog.dismiss();
                }
            } else {

                Type type = new UserInfoTypeToken(this).getType();
                UserInfoBeans baseBeans = new Gson().fromJson(response.toString(), type);

                // This must happen before loginToChat, because HuanXinLoginCallback later reads
                // realname, headimg_url and user_id from userInfo.
                this.activity.userInfo = baseBeans.getData();

                // The progress dialog stays open here, because sign-in continues with the chat
                // login.
                this.activity.loginToChat();

            }


        } catch (JSONException e) {
            e.printStackTrace();
            // A malformed reply also closes the dialog, so the user can try again.
            if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
                this.activity.progressDialog.dismiss();
            }
        }
    }
}
