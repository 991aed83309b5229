/*
 * Routes the reply to the launch screen's automatic login. An error code shows the server message,
 * clears the session and opens LoginActivity; success opens MainActivity. In both cases the launch
 * screen finishes, so it is not left on the back stack.
 */
package com.company.hongsheng.main;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class LeadLoginResponseListener implements Response.Listener<JSONObject> {
    final LeadActivity activity;

    LeadLoginResponseListener(LeadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        this.handleLoginResponse(response);
    }

    public void handleLoginResponse(JSONObject response) {
        System.out.println("response=" + response);

        try {
            Intent intent;
            if (response.getInt("error") != 0) {
                Toast.makeText(this.activity.activity, response.getString("msg"), Toast.LENGTH_SHORT).show();
                this.activity.logoutAndClearSession();
                intent = new Intent(this.activity, LoginActivity.class);
            } else {
                intent = new Intent(this.activity, MainActivity.class);
            }
            this.activity.startActivity(intent);
            this.activity.finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
