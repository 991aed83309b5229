package com.company.hongsheng.main;

 /**
  * Main-thread step that redraws the group detail once activity.group holds fresh data.
  */
 class GroupDetailSuccessUpdater implements Runnable{
     final GroupDetailFetchTask fetchTask;
     GroupDetailSuccessUpdater(GroupDetailFetchTask paramFetchTask) {
         this.fetchTask = paramFetchTask;
     }

     @Override
     public void run() {
         fetchTask.activity.showGroupDetail();
     }
 }
