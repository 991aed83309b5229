/*
 * Handles the homework submit result on the looper of the thread that created it. For what 1, it
 * closes any showing progress dialog, shows a success toast, sets result code 258 and finishes the
 * activity. For what 2, it closes the dialog and shows a failure toast, leaving the screen open;
 * other codes are ignored.
 */
package com.company.hongsheng.main;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

 class HomeworkPublicHandler extends Handler{
     final HomeworkPublicActivity activity;
     HomeworkPublicHandler(HomeworkPublicActivity activity) {
         this.activity = activity;
     }
     @Override
     public void handleMessage(Message msg) {
         super.handleMessage(msg);
         switch (msg.what) {
         default:
             break;
         case 1:
             // progressDialog may be null or already closed, so it is checked before dismissing.
             if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                 activity.progressDialog.dismiss();
             }
             Toast.makeText(activity, "提交成功", Toast.LENGTH_SHORT).show();
             activity.setResult(258);
             activity.finish();
             break;
         case 2:
             if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                 activity.progressDialog.dismiss();
             }
             Toast.makeText(activity, "提交失败", Toast.LENGTH_SHORT).show();
             break;
         }
     }
 }
