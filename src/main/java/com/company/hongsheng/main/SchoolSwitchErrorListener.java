/*
 * Error listener for a request made from the school list activity. It dismisses the activity's
 * loading dialog when one exists and is showing, then shows a short failure toast, leaving the
 * list views unchanged.
 */
package com.company.hongsheng.main;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SchoolSwitchErrorListener implements Response.ErrorListener {
    final SchoolListActivity schoolListActivity;

    SchoolSwitchErrorListener(SchoolListActivity schoolListActivity) {
        this.schoolListActivity = schoolListActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        if (!(this.schoolListActivity.dialog == null || !this.schoolListActivity.dialog.isShowing())) {
            this.schoolListActivity.dialog.dismiss();
        }
        Toast.makeText(this.schoolListActivity.activity, "登录失败，请重试...", Toast.LENGTH_SHORT).show();
    }
}
