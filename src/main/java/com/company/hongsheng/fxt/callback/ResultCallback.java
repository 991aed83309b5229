package com.company.hongsheng.fxt.callback;

/**
 * Outcome of a call that yields no value: onSuccess, or onError with a warning text.
 */
public abstract class ResultCallback {

    public abstract void onError(String warning);

    public abstract void onSuccess();
}
