/*
 * Receives a chosen avatar file from an RxJava stream and starts a new thread that runs the avatar
 * upload for the account activity.
 */
package com.company.hongsheng.main;

import java.io.File;

class AvatarFileCallback implements rx.functions.Action1<File> {
    final AccountActivity activity;
    
    AvatarFileCallback(AccountActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void call(File file) {
        uploadAvatar(file);
    }
    
    public void uploadAvatar(File file) {
        new Thread(new HeadimgUploadRunnable(this, file)).start();
    }
}
