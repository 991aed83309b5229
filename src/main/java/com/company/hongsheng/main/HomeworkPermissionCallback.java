/*
 * Receives the storage-permission result for a tap in the homework photo grid and decides between
 * the photo picker and the preview. The tapped index comes from the activity's currentPosition,
 * which HomeworkPhotoClickListener sets before the request. When permission is refused, it only
 * shows a toast.
 */
package com.company.hongsheng.main;

import android.widget.Toast;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;
import rx.functions.Action1;

 class HomeworkPermissionCallback implements Action1<Boolean>{
     final HomeworkPhotoClickListener listener;
     HomeworkPermissionCallback(HomeworkPhotoClickListener listener) {
         this.listener = listener;
     }
     @Override
     public void call(Boolean granted) {
         onPermissionResult(granted);
     }

     public void onPermissionResult(Boolean granted) {
         if (granted) {
             if (!this.listener.activity.selectedPhotos.isEmpty()) {
                 // 点击最后的添加位时继续选择，否则预览
                 if (this.listener.activity.selectedPhotos.size() >= 1 && this.listener.activity.selectedPhotos.size() < 6) {
                     if (this.listener.activity.currentPosition == this.listener.activity.selectedPhotos.size()) {
                         // The picker allows up to 6 photos in a 4-column grid with a camera
                         // entry, and starts from the current selection.
                         PhotoPicker.builder()
                                 .setPhotoCount(6)
                                 .setGridColumnCount(4)
                                 .setShowCamera(true)
                                 .setSelected(this.listener.activity.selectedPhotos) // 已选中的照片地址
                                 .start(this.listener.activity);
                     } else {
                         PhotoPreview.builder()
                                 .setPhotos(listener.activity.selectedPhotos)
                                 .setCurrentItem(listener.activity.currentPosition)
                                 .start(listener.activity);
                     }
                 } else {
                     // At 6 or more photos, every tap previews.
                     PhotoPreview.builder()
                             .setPhotos(listener.activity.selectedPhotos)
                             .setCurrentItem(listener.activity.currentPosition)
                             .start(listener.activity);
                 }
             } else { //还没选中
                 PhotoPicker.builder()
                         .setPhotoCount(6)
                         .setGridColumnCount(4)
                         .setShowCamera(true)
                         .setSelected(this.listener.activity.selectedPhotos) // 已选中的照片地址
                         .start(this.listener.activity);
             }
         } else {
             Toast.makeText(this.listener.activity, "拒绝权限，不能读取SD卡", Toast.LENGTH_SHORT).show();
         }
     }
 }
