/*
 * Shows a long toast on the UI thread for a failed group-detail fetch. The text is the given
 * message with the exception's message appended directly, with no separator.
 */
package com.company.hongsheng.main;

import android.widget.Toast;

import com.hyphenate.exceptions.HyphenateException;

 class GroupDetailErrorToast implements Runnable{
     final GroupDetailFetchTask task;
     final String message;
     final HyphenateException exception;
     GroupDetailErrorToast(GroupDetailFetchTask task, String message, HyphenateException e) {
         this.task = task;
         this.message = message;
         this.exception = e;
     }

     @Override
     public void run() {
         Toast.makeText(task.activity, message + this.exception.getMessage(), Toast.LENGTH_LONG).show();
     }
 }
