/*
 * Logs OnComplete at info level under tag TAG when the permission request stream completes; it
 * changes no state.
 */
package com.company.hongsheng.main;

import android.util.Log;

import rx.functions.Action0;

/**
 * Logs completion of the permission request.
 */
class ContactDetailCompleteCallback implements Action0 {
    final ContactDetailActivity activity;

    ContactDetailCompleteCallback(ContactDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call() {
        Log.i("TAG", "OnComplete");
    }
}
