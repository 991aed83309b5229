/*
 * Confirm handler for the class-selection dialog. It joins the names of the ticked classes with
 * commas into the class_name field, then dismisses the dialog.
 */
package com.company.hongsheng.main;

import android.app.AlertDialog;
import android.view.View;

import com.company.hongsheng.fxt.util.DialogHelper;

 class HomeworkClassSelectListener implements View.OnClickListener{
     final HomeworkPublicActivity activity;
     final AlertDialog dialog;
     HomeworkClassSelectListener(HomeworkPublicActivity activity, AlertDialog dialog) {
         this.activity = activity;
         this.dialog = dialog;
     }
     @Override
     public void onClick(View view) {

         StringBuilder sb = new StringBuilder();
         // When classIds is empty, no names are collected and the field is cleared.
         if (!activity.classIds.equals("")) {
             // classSelected and staffClasses must have the same length and order.
             for (int i = 0; i < activity.classSelected.length; i++) {
                 if (activity.classSelected[i]) {
                     sb.append(activity.staffClasses.get(i).getReal_class_name()+",");
                 }
             }
         }

         if(!sb.toString().isEmpty()){
             // Drops the trailing comma: ticks on classes A and B build "A,B," and show "A,B".
             activity.class_name.setText(sb.toString().substring(0,sb.toString().length()-1));
         }else {
             activity.class_name.setText("");
         }
         DialogHelper.dismissDialog(dialog);
     }
 }
