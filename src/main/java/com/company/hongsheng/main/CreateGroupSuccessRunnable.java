/*
 * Runs on the UI thread after a group is created: it closes the progress dialog, returns RESULT_OK
 * to the caller and finishes the new-group screen.
 */
package com.company.hongsheng.main;

import android.app.Activity;

class CreateGroupSuccessRunnable implements Runnable {
    final CreateGroupRunnable task;

    CreateGroupSuccessRunnable(CreateGroupRunnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.progressDialog.dismiss();
        task.activity. setResult(Activity.RESULT_OK);
        task.activity.finish();
    }
}
