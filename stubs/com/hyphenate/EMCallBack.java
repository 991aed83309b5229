// Stand-in for the Hyphenate IM SDK (not served): a callback of an IM call without a value.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
