/*
 * Handles taps on the homework photo grid. It records the tapped index, then requests the
 * activity's permissions and passes the granted flag to HomeworkPermissionCallback.
 */
package com.company.hongsheng.main;

import android.view.View;

import com.company.hongsheng.fxt.view.RecyclerItemClickListener;
import com.tbruyelle.rxpermissions.RxPermissions;

 class HomeworkPhotoClickListener implements RecyclerItemClickListener.OnRecyclerItemClickListener{
     final HomeworkPublicActivity activity;
     HomeworkPhotoClickListener(HomeworkPublicActivity activity) {
         this.activity = activity;
     }

     @Override
     public void onItemClick(View view, int position) {
         // Stored first because the callback reads currentPosition only after the asynchronous
         // permission result arrives.
         activity.currentPosition = position;
         RxPermissions.getInstance(this.activity).request(HomeworkPublicActivity.PERMISSIONS).subscribe(new HomeworkPermissionCallback(this));
     }
 }
