/*
 * UI-thread step that redraws the group detail once GroupDetailFetchTask has stored the fetched
 * group.
 */
package com.company.hongsheng.main;

 class GroupDetailSuccessUpdater implements Runnable{
     final GroupDetailFetchTask fetchTask;
     GroupDetailSuccessUpdater(GroupDetailFetchTask fetchTask) {
         this.fetchTask = fetchTask;
     }

     @Override
     public void run() {
         fetchTask.activity.showGroupDetail();
     }
 }
