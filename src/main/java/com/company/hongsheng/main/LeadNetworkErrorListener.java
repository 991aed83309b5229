/*
 * When the automatic login request fails, shows a dialog that offers to reload. Retry runs
 * autoLogin again; exit clears the session and closes the screen.
 */
package com.company.hongsheng.main;

import android.support.v7.app.AlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LeadNetworkErrorListener implements Response.ErrorListener {
    final LeadActivity activity;

    LeadNetworkErrorListener(LeadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        System.out.println("sorry,Error");
        // The dialog is built on activity.activity, the context the launch screen keeps.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity.activity);
        builder.setTitle("提示");
        builder.setMessage("网络异常，是否重新加载?");
        builder.setNegativeButton("退出", new LeadExitClickListener(this));
        builder.setPositiveButton("重试", new LeadRetryClickListener(this));
        builder.show();
    }
}
