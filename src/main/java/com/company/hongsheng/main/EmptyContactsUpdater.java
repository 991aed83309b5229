/*
 * Posted to the UI thread when the server returns no contacts. It hides the refresh button and
 * shows the empty panel with a no-friends message.
 */
package com.company.hongsheng.main;

import android.view.View;

 class EmptyContactsUpdater implements Runnable{
     final GroupPickContactsFetchTask fetchTask;

     EmptyContactsUpdater(GroupPickContactsFetchTask fetchTask) {
         this.fetchTask = fetchTask;
     }

     public void run() {
         fetchTask.activity.refresh_btn.setVisibility(View.GONE);
         fetchTask.activity.no_net_text.setVisibility(View.VISIBLE);
         fetchTask.activity.no_net_text.setText("暂无好友");
         fetchTask.activity.no_network.setVisibility(View.VISIBLE);
     }
 }
