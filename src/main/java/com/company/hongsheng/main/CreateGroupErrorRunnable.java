/*
 * Runs on the UI thread after group creation fails: it closes the progress dialog and shows a long
 * toast made of the task's failure text followed by the exception's localized message.
 */
package com.company.hongsheng.main;

import android.widget.Toast;

import com.hyphenate.exceptions.HyphenateException;

class CreateGroupErrorRunnable implements Runnable {

    final CreateGroupRunnable task;
    final HyphenateException exception;

    CreateGroupErrorRunnable(CreateGroupRunnable task, HyphenateException e) {
        this.task = task;
        this.exception = e;
    }

    @Override
    public void run() {
        task.activity.progressDialog.dismiss();
        Toast.makeText(task.activity, task.failureMessage + exception.getLocalizedMessage(),
                Toast.LENGTH_LONG).show();
    }

}
