/*
 * UI-thread step after a failed join or join request. It closes the progress dialog and shows a
 * short toast of the failure text followed by the exception message.
 */
package com.company.hongsheng.main;

import android.widget.Toast;

import com.hyphenate.exceptions.HyphenateException;

 class GroupJoinErrorUpdater implements Runnable{
     final GroupJoinTask task;
     final HyphenateException exception;
     GroupJoinErrorUpdater(GroupJoinTask task, HyphenateException e) {
         this.task = task;
         this.exception = e;
     }

     @Override
     public void run() {
         task.dialog.dismiss();
         Toast.makeText(task.activity, task.failureMessage + this.exception.getMessage(), Toast.LENGTH_SHORT).show();
     }
 }
