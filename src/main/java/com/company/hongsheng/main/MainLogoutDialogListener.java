/*
 * Handles the logout dialog's button: it closes the dialog, clears the activity's dialog reference
 * and showing flag, finishes the main screen and opens the login screen.
 */
package com.company.hongsheng.main;

import android.content.DialogInterface;
import android.content.Intent;

class MainLogoutDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainLogoutDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.logoutDialog = null;
        activity.isLogoutDialogShowing = false;
        activity.finish();
        Intent intent = new Intent(activity, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK empties the task, so back cannot return to the main screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity. startActivity(intent);
    }

}
