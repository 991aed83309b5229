/*
 * Receives a permission result as an RxJava action. When permission is granted it opens the photo
 * picker for one photo in a four-column grid with the camera option; otherwise it shows a short
 * toast saying that SD card access was refused.
 */
package com.company.hongsheng.main;

import android.widget.Toast;

import me.iwf.photopicker.PhotoPicker;

class PhotoPermissionCallback implements rx.functions.Action1<Boolean> {
    final AccountActivity activity;

    PhotoPermissionCallback(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Boolean granted) {
        onPermissionResult(granted);
    }

    public void onPermissionResult(Boolean granted) {
        if (granted) {
            PhotoPicker.builder()
                    .setPhotoCount(1).setGridColumnCount(4)
                    .setShowCamera(true).start(activity.context);
        } else {
            Toast.makeText(activity.context,
                    "拒绝权限，不能读取SD卡", Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
