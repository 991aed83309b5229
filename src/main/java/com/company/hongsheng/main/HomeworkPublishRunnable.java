/*
 * Runnable wrapper that calls publishHomework on whatever thread executes it.
 */
package com.company.hongsheng.main;

 class HomeworkPublishRunnable implements Runnable{
     final HomeworkPublicActivity activity;
     HomeworkPublishRunnable(HomeworkPublicActivity activity) {
         this.activity = activity;
     }

     @Override
     public void run(){
         this.activity.publishHomework();
     }
 }
