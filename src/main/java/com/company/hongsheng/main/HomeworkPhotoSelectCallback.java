/*
 * Replaces the homework photo list with a new selection of files and tells the grid adapter to
 * redraw.
 */
package com.company.hongsheng.main;

import java.io.File;
import java.util.List;

import rx.functions.Action1;

 class HomeworkPhotoSelectCallback implements Action1<List<File>>{
     final HomeworkPublicActivity activity;
     HomeworkPhotoSelectCallback(HomeworkPublicActivity activity) {
         this.activity = activity;
     }

     @Override
     public void call(List<File> photos){
         updatePhotoList(photos);
     }

     public void updatePhotoList(List<File> photos) {
         // The list is emptied and refilled in place rather than reassigned, so any holder of this
         // list object sees the new files.
         this.activity.photoFiles.clear();
         this.activity.photoFiles.addAll(photos);
         this.activity.photoAdapter.notifyDataSetChanged();
     }
 }
