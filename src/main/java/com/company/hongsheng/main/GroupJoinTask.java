/*
 * Background job that joins a group, or sends a join application with the given reason when the
 * group is members-only. It then hands its own fields to a success or error runnable on the UI
 * thread. The dialog and the three messages are carried only for those runnables, which dismiss
 * the dialog and choose among the texts.
 */
package com.company.hongsheng.main;

import android.app.ProgressDialog;

import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

 class GroupJoinTask implements Runnable{
     final GroupSimpleDetailActivity activity;
     final String reason;
     final ProgressDialog dialog;
     final String applyMessage;
     final String joinMessage;
     final String failureMessage;
     GroupJoinTask(GroupSimpleDetailActivity activity, String reason, ProgressDialog dialog, String applyMessage, String joinMessage, String failureMessage) {
         this.activity = activity;
         this.reason = reason;
         this.dialog = dialog;
         this.applyMessage = applyMessage;
         this.joinMessage = joinMessage;
         this.failureMessage = failureMessage;
     }

     @Override
     public void run() {
         try {
             // GroupJoinSuccessUpdater reads this same flag again to choose its message.
             if (this.activity.group.isMembersOnly()) {
                 EMClient.getInstance().groupManager().applyJoinToGroup(this.activity.groupId,this.reason);
             } else {
                 EMClient.getInstance().groupManager().joinGroup(this.activity.groupId);
             }
             //更新界面
             activity.runOnUiThread(new GroupJoinSuccessUpdater(this));

         } catch (HyphenateException e) {
             e.printStackTrace();
             activity.runOnUiThread(new GroupJoinErrorUpdater(this,e));

         }
     }
 }
