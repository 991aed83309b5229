/*
 * Worker thread that fetches the joined groups from the server and signals the activity's handler.
 * It sends 0 on success or 1 on failure, which GroupsActivityHandler maps to a refresh or a toast.
 */
package com.company.hongsheng.main;

import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

 class JoinedGroupsLoadThread extends Thread{
     final GroupsActivity activity;
     JoinedGroupsLoadThread(GroupsActivity activity) {
         this.activity = activity;
     }

     @Override
     public void run() {
         try {
             EMClient.getInstance().groupManager().getJoinedGroupsFromServer();
             activity.handler.sendEmptyMessage(0);
         } catch (HyphenateException e) {
             e.printStackTrace();
             activity.handler.sendEmptyMessage(1);
         }
     }
 }
