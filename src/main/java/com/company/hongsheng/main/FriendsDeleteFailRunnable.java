/*
 * Reports a failed friend deletion on the UI thread: it dismisses the progress dialog and shows a
 * long toast of the task's message followed by the exception's message.
 */
package com.company.hongsheng.main;

import android.widget.Toast;

class FriendsDeleteFailRunnable implements Runnable {

    final FriendsDeleteRunnable task;
    final Exception exception;

    FriendsDeleteFailRunnable(FriendsDeleteRunnable task, Exception exception) {
        this.task = task;
        this.exception = exception;
    }

    @Override
    public void run() {
        task.dialog.dismiss();
        Toast.makeText(task.activity.context, task.message + exception.getMessage(),
                Toast.LENGTH_LONG).show();
    }
}
