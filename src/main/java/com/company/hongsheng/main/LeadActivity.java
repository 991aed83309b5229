/*
 * Splash screen that shows for 1.5 seconds on each resume with a network connection, then runs a
 * start runnable, and cancels that runnable when paused. autoLogin resends the saved login name
 * and stored password to user/login when the "state" preference is "true"; otherwise it opens
 * LoginActivity. logoutAndClearSession wipes the preferences but keeps the saved credentials,
 * stops push delivery and logs the app state out.
 */
package com.company.hongsheng.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.RequestQueue;
import com.company.hongsheng.main.BaseActivity.AppCompatBaseActivity;
import com.company.hongsheng.fxt.network.FormJsonRequest;
import com.company.hongsheng.fxt.util.AppUtils;
import com.company.hongsheng.fxt.util.PrefsUtils;

import java.util.HashMap;
import java.util.Map;

public class LeadActivity extends AppCompatBaseActivity {
    /**
     * Splash delay in milliseconds before the start runnable runs.
     */
    private static int splashDelayMillis = 1500;
    Activity activity;
    /**
     * Built with no arguments during construction, so it posts to the looper of the thread that
     * creates the activity, the main thread.
     */
    private final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lead);
        activity = this;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LeadActivity.this.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.blue));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without a network, only the dialog is shown and nothing is scheduled; the next onResume
        // checks again.
        if (!AppUtils.isNetworkAvailable(activity)) {
            AppUtils.showNoNetworkDialog(activity);
        } else {
            handler.postDelayed(new LeadStartRunnable(this), splashDelayMillis);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onResume posts the start again
        handler.removeCallbacksAndMessages(null);
    }

    public void autoLogin() {
        // Defaults to "false", so a device that never logged in goes straight to the login screen.
        String state = PrefsUtils.getString(activity, "state", "false");
        //判断是否登录过，如果登录过则自动登录
        if (state.equals("true")) {
            // The stored password is the hash LoginActivity saved, so it is sent as is; missing
            // keys send empty strings.
            login(PrefsUtils.getString(activity, "login_name", ""), PrefsUtils.getString(activity, "login_password", ""));
        } else {
            startActivity(new Intent(this, LoginActivity.class));
            // Finishing removes the splash from the back stack.
            finish();
        }
    }

    private void login(final String loginname, final String password) {
        RequestQueue requestQueue = App.getRequestQueue(this);
        String url = getString(R.string.m_api) + "user/login";
        Map map = new HashMap<>();
        map.put("loginname", loginname);
        map.put("password", password);
        String params = AppUtils.buildRequestParams(url, map);
        Log.i("LeadActivity", url);
        System.out.println("response=" + url);
        FormJsonRequest jr = new FormJsonRequest(url, params, new LeadLoginResponseListener(this), new LeadNetworkErrorListener(this));
        requestQueue.add(jr);
    }

    public void logoutAndClearSession() {
        // Read before clear() so the login form can still be prefilled afterwards.
        String name = PrefsUtils.get(this.activity, "login_name");
        String password = PrefsUtils.get(this.activity, "login_password");
        PrefsUtils.clear(this.activity);
        PrefsUtils.put(this.activity, "state", "false");
        PrefsUtils.put(this.activity, "login_name", name);
        PrefsUtils.put(this.activity, "login_password", password);
        // Push is stopped only when it is still running.
        if(!JPushInterface.isPushStopped(this.activity.getApplicationContext())){
            JPushInterface.stopPush(this.activity.getApplicationContext());
        }
        AppState.getInstance().logout(true, null);
    }
}
