/*
 * Logs an error from the permission request stream at error level with the Throwable attached, so
 * the stack trace reaches the log; call just delegates to handleError.
 */
package com.company.hongsheng.main;

import android.util.Log;

import rx.functions.Action1;

/**
 * Logs errors from the permission request.
 */
class ContactDetailErrorCallback implements Action1<Throwable> {
    final ContactDetailActivity activity;

    ContactDetailErrorCallback(ContactDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Throwable error) {
        handleError(error);
    }

    public void handleError(Throwable error) {
        Log.e("TAG", "onError", error);
    }
}
