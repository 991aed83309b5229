package com.company.hongsheng.main;

 /**
  * Runnable wrapper that calls publishHomework on the activity from whatever thread runs it.
  */
 class HomeworkPublishRunnable implements Runnable{
     final HomeworkPublicActivity activity;
     HomeworkPublishRunnable(HomeworkPublicActivity paramHomeworkPublicActivity) {
         this.activity = paramHomeworkPublicActivity;
     }

     @Override
     public void run(){
         this.activity.publishHomework();
     }
 }
