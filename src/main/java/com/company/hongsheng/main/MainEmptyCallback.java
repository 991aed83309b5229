/*
 * A ResultCallback that ignores both error and success results; the main activity reference is
 * only stored.
 */
package com.company.hongsheng.main;

import com.company.hongsheng.fxt.callback.ResultCallback;

class MainEmptyCallback extends ResultCallback {

    final MainActivity activity;

    MainEmptyCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String warning) {

    }

    @Override
    public void onSuccess() {

    }

}
