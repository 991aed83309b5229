package com.company.hongsheng.main;

import rx.functions.Action1;

 /**
  * Records the current time when the observable emits.
  */
 class HomeworkTimeCallback implements Action1{
     final HomeworkPublicActivity activity;
     HomeworkTimeCallback(HomeworkPublicActivity activity) {
         this.activity = activity;
     }

     @Override
     public void call(Object o) {
         recordTimestamp((Long)o);
     }

     public void recordTimestamp(Long aLong) {
         // The emitted value is ignored; the timestamp comes from the system clock.
         this.activity.currentTime = System.currentTimeMillis();
     }
 }
