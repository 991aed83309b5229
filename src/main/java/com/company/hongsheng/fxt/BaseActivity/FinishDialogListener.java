/*
 * Dialog button handler that finishes its CheckPermissionsActivity, whatever dialog or button
 * index is passed to onClick.
 */
package com.company.hongsheng.fxt.BaseActivity;

import android.content.DialogInterface;

class FinishDialogListener implements DialogInterface.OnClickListener{
    final CheckPermissionsActivity activity;
    FinishDialogListener (CheckPermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {//点击后关闭当前界面
        activity.finish();
    }
}
