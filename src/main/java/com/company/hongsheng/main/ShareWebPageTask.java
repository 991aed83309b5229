/*
 * Shares a web page to WeChat in two steps. doInBackground loads a thumbnail bitmap from the given
 * image URL, falling back to the icon under the m_api_base string, and stores it on the activity.
 * onPostExecute then builds a WXWebpageObject message and sends it through the activity's wxApi.
 * The thumbnail passes between the steps through the activity's thumbnail field, so the send step
 * relies on the load step having run first.
 */
package com.company.hongsheng.main;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;

import com.company.hongsheng.fxt.util.AppUtils;
import com.company.hongsheng.fxt.util.BitmapLoader;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

class ShareWebPageTask extends AsyncTask<Void, Void, Void> {
    final WebViewActivity webViewActivity;
    final String imageUrl;
    final String linkUrl;
    final String shareDescription;
    final int shareScene;
    final String shareTitle;

    ShareWebPageTask(WebViewActivity webViewActivity, String imageUrl, String linkUrl, int shareScene, String shareTitle, String shareDescription) {
        this.webViewActivity = webViewActivity;
        this.imageUrl = imageUrl;
        this.linkUrl = linkUrl;
        this.shareScene = shareScene;
        this.shareTitle = shareTitle;
        this.shareDescription = shareDescription;
    }

    /**
     * Runs on the background thread; a null from the first load triggers one fallback load and no
     * further attempt.
     */
    protected Void loadThumbnail(Void... voids) {
        this.webViewActivity.thumbnail = BitmapLoader.load(this.imageUrl);
        if (this.webViewActivity.thumbnail == null) {
            this.webViewActivity.thumbnail = BitmapLoader.load(this.webViewActivity.getString(R.string.m_api_base) + "static/image/icon.png");
        }
        return null;
    }

    protected void sendToWeChat(Void x) {
        super.onPostExecute(x);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = this.linkUrl;
        WXMediaMessage message = new WXMediaMessage(webpage);
        // A chat share carries both title and description; every other scene is sent as the
        // timeline and uses the description as its title.
        if (this.shareScene == SendMessageToWX.Req.WXSceneSession) {
            message.title = this.shareTitle;
            message.description = this.shareDescription;
        } else {
            message.title = this.shareDescription;
        }
        // With neither image loaded (e.g. offline) the page is shared without a thumbnail.
        if (this.webViewActivity.thumbnail != null) {
            Log.i("ShareWebPageTask", this.webViewActivity.thumbnail.getWidth() + ":" + this.webViewActivity.thumbnail.getHeight());
            // A bitmap with either side at most 150 is compressed as it is. A larger one is scaled
            // to exactly 150 by 150 and the source is recycled, so a 600 by 300 image loses its
            // aspect ratio.
            if (this.webViewActivity.thumbnail.getWidth() <= 150 || this.webViewActivity.thumbnail.getHeight() <= 150) {
                message.thumbData = AppUtils.compressBitmap(this.webViewActivity.thumbnail, true);
            } else {
                Bitmap out = Bitmap.createScaledBitmap(this.webViewActivity.thumbnail, 150, 150, true);
                this.webViewActivity.thumbnail.recycle();
                message.thumbData = AppUtils.compressBitmap(out, true);
            }
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = System.currentTimeMillis() + "";
        req.message = message;
        req.scene = this.shareScene == SendMessageToWX.Req.WXSceneSession ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        this.webViewActivity.wxApi.sendReq(req);
    }

    @Override
    protected Void doInBackground(Void... params) {
        return loadThumbnail(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        sendToWeChat(result);
    }
}
