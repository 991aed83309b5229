/*
 * Rx tick subscriber that stores the current wall-clock time in the activity's currentTime on each
 * emission. The emitted value itself is not used.
 */
package com.company.hongsheng.main;

import rx.functions.Action1;

 class HomeworkTimeCallback implements Action1<Long>{
     final HomeworkPublicActivity activity;
     HomeworkTimeCallback(HomeworkPublicActivity activity) {
         this.activity = activity;
     }

     @Override
     public void call(Long tick) {
         recordTimestamp(tick);
     }

     public void recordTimestamp(Long aLong) {
         this.activity.currentTime = System.currentTimeMillis();
     }
 }
