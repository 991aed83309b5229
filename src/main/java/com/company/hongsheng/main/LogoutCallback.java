/*
 * Wraps a caller's logout callback. On both success and error it first resets the shared AppState
 * and then forwards the same event; progress is passed through unchanged.
 */
package com.company.hongsheng.main;

import android.util.Log;

import com.hyphenate.EMCallBack;

class LogoutCallback implements EMCallBack {
    final AppState helper;
    final EMCallBack callback;
    
    LogoutCallback(AppState helper, EMCallBack callback) {
        this.helper = helper;
        this.callback = callback;
    }
    
    @Override
    public void onSuccess() {
        Log.d("DemoHelper", "logout: onSuccess");
        // The reset runs before the caller is notified, so the caller already sees cleared state.
        helper.reset();

        if(callback != null) {
            callback.onSuccess();
        }

    }

    @Override
    public void onProgress(int progress, String status) {
        if(callback != null) {
            callback.onProgress(progress, status);
        }
    }

    @Override
    public void onError(int code, String error) {
        Log.d("DemoHelper", "logout: onSuccess");
        helper.reset();
        if(callback != null) {
            callback.onError(code, error);
        }
    }
}
