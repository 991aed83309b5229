/*
 * UI-thread step after a join succeeds. It closes the progress dialog, picks the applied or joined
 * message by the group's members-only flag, and disables the join button.
 */
package com.company.hongsheng.main;

import android.widget.Toast;

 class GroupJoinSuccessUpdater implements Runnable{
     final GroupJoinTask task;
     GroupJoinSuccessUpdater(GroupJoinTask task) {
         this.task = task;
     }

     @Override
     public void run() {
         task.dialog.dismiss();
         if (task.activity.group.isMembersOnly()) {
             Toast.makeText(task.activity, task.applyMessage, Toast.LENGTH_SHORT).show();
         } else {
             Toast.makeText(task.activity, task.joinMessage, Toast.LENGTH_SHORT).show();
         }
         task.activity.joinButton.setEnabled(false);
     }
 }
