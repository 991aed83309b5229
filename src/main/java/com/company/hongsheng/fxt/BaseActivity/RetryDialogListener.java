/*
 * Dialog button handler that calls retry() on its CheckPermissionsActivity, ignoring which dialog
 * or button index triggered it.
 */
package com.company.hongsheng.fxt.BaseActivity;

import android.content.DialogInterface;

class RetryDialogListener implements DialogInterface.OnClickListener {
    final CheckPermissionsActivity activity;
    RetryDialogListener(CheckPermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
      activity.retry();
    }
}
