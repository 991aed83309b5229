/*
 * Stand-in for the Tencent QQ SDK's Tencent class (the QQ SDK is not served by any Maven
 * registry), with the calls the app makes. There is no QQ app here, so a share does not leave the
 * device: shareToQQ / shareToQzone take the share's Bundle, and on the main thread, as the SDK
 * does when QQ returns, answer the listener with onComplete and a JSONObject result
 * ({"ret":0, "target":"qq"|"qzone", "targetUrl":...}), or with onError when the share has no
 * targetUrl, which the SDK requires. getLastShare lets tests read the last share that went out.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    private static Bundle lastShare;

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share("qq", params, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        share("qzone", params, listener);
    }

    /** Test hook: the last share handed out (the caller's params plus "target" and "appId"). */
    public static Bundle getLastShare() {
        return lastShare;
    }

    private void share(final String target, Bundle params, final IUiListener listener) {
        final Bundle share = new Bundle(params);
        share.putString("target", target);
        share.putString("appId", appId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String targetUrl = share.getString("targetUrl");
                if (targetUrl == null || targetUrl.length() == 0) {
                    listener.onError(new UiError(-6, "传入参数有误", "targetUrl为必填项"));
                    return;
                }
                lastShare = share;
                JSONObject result = new JSONObject();
                try {
                    result.put("ret", 0);
                    result.put("target", target);
                    result.put("targetUrl", targetUrl);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                listener.onComplete(result);
            }
        });
    }
}
