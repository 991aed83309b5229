package com.company.hongsheng.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

/**
 * Share dialog choices by index: 0 and 1 share to WeChat with scene argument 0 or 1, 2 opens SMS,
 * 3 shares to QQ, 4 shares to Qzone.
 */
class WebViewShareDialogListener implements DialogInterface.OnClickListener {
    final WebViewActivity webViewActivity;

    WebViewShareDialogListener(WebViewActivity webViewActivity) {
        this.webViewActivity = webViewActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                // Taps within 500 ms of the last accepted tap are dropped. lastClickTime is shared
                // by options 0 to 3, so sharing 300 ms after a QQ share is ignored.
                if (System.currentTimeMillis() - this.webViewActivity.lastClickTime > 500) {
                    this.webViewActivity.lastClickTime = System.currentTimeMillis();
                    this.webViewActivity.shareToWeChat(this.webViewActivity.url, this.webViewActivity.shareTitle, this.webViewActivity.shareContent, this.webViewActivity.shareImageUrl, SendMessageToWX.Req.WXSceneSession);
                    return;
                }
                return;
            case 1:
                if (System.currentTimeMillis() - this.webViewActivity.lastClickTime > 500) {
                    this.webViewActivity.lastClickTime = System.currentTimeMillis();
                    this.webViewActivity.shareToWeChat(this.webViewActivity.url, this.webViewActivity.shareTitle, this.webViewActivity.shareContent, this.webViewActivity.shareImageUrl, SendMessageToWX.Req.WXSceneTimeline);
                    return;
                }
                return;
            case 2:
                if (System.currentTimeMillis() - this.webViewActivity.lastClickTime > 500) {
                    this.webViewActivity.lastClickTime = System.currentTimeMillis();
                    // "smsto:" without a number leaves the recipient to the user in the messaging
                    // app.
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
                    // The body reads "服校通：" + title + " 查看链接: " + url.
                    intent.putExtra("sms_body", "服校通：" + this.webViewActivity.shareTitle + " " + "查看链接: " + this.webViewActivity.url);
                    this.webViewActivity.startActivity(intent);
                    return;
                }
                return;
            case 3:
                if (System.currentTimeMillis() - this.webViewActivity.lastClickTime > 500) {
                    this.webViewActivity.lastClickTime = System.currentTimeMillis();
                    this.webViewActivity.shareToQQ();
                    return;
                }
                return;
            case 4:
                // The Qzone share is not debounced and leaves lastClickTime unchanged.
                this.webViewActivity.shareToQzone();
                return;
            default:
                return;
        }
    }
}
