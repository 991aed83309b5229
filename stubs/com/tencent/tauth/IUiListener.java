/*
 * Stand-in for the Tencent QQ SDK's IUiListener (the QQ SDK is not served by any Maven
 * registry): receives the result of Tencent.shareToQQ / shareToQzone.
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
