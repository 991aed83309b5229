/*
 * Runs on the UI thread after a failed chat login. It shows a retry toast and closes the progress
 * dialog if that dialog exists and is showing.
 */
package com.company.hongsheng.main;

import android.widget.Toast;

class HuanXinLoginFailRunnable implements Runnable {
    final HuanXinLoginCallback parent;

    HuanXinLoginFailRunnable(HuanXinLoginCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        Toast.makeText(this.parent.activity, "登录失败，请重试...", Toast.LENGTH_SHORT).show();
        if (this.parent.activity.progressDialog != null && this.parent.activity.progressDialog.isShowing()) {
            this.parent.activity.progressDialog.dismiss();
        }
    }
}
