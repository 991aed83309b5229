/*
 * Drives the article detail screen, which is built from an intent carrying url, jump_page, title,
 * content and show_img extras. The tests check what the screen loads, how the back key walks web
 * history, and where each share-sheet entry leads. open builds and resumes the activity, then
 * drains the main looper before any assertion. share reopens the sheet from toolbar item 0 and
 * clicks a grid position; find locates the GridView inside the dialog's view tree. Results are
 * read from Robolectric's toast and started-intent records and from Tencent.getLastShare, and the
 * WeChat case swaps in a proxy IWXAPI to capture the outgoing request.
 */
package com.company.hongsheng.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;

/** Article detail (WebViewActivity) and its share sheet. */
@RunWith(RobolectricTestRunner.class)
public class ArticleDetailTest {
    /**
     * Points at the local school server's port, but no test in this class starts that server, so
     * page and image fetches from these URLs fail; the WeChat thumbnail test depends on that.
     */
    private static final String URL = "http://127.0.0.1:18080/article/4.html";

    private WebViewActivity open(String jumpPage) {
        // jump_page selects the screen's mode: with bbs or news the title extra is shown and share
        // item 0 is visible, while job is expected to show the fixed title 详情 and hide that item,
        // as the first test asserts.
        Intent intent = new Intent().putExtra("url", URL).putExtra("jump_page", jumpPage)
                .putExtra("title", "开学典礼通知").putExtra("content", "请相互转告")
                .putExtra("show_img", "http://127.0.0.1:18080/static/image/article_4.png");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // Drains work posted during setup so the assertions see the screen after it has settled,
        // for example loading_view already gone.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void opensPageWithTitleAndBackWalksHistory() {
        WebViewActivity activity = open("bbs");
        assertEquals(URL, shadowOf(activity.webview).getLastLoadedUrl());
        assertEquals("开学典礼通知", activity.getSupportActionBar().getTitle());
        assertEquals(View.GONE, activity.loading_view.getVisibility());
        // Two history entries let the first back press go back once in the web view and keep the
        // activity; with one entry left, the second press is expected to finish it.
        shadowOf(activity.webview).pushEntryToHistory(URL);
        shadowOf(activity.webview).pushEntryToHistory("http://127.0.0.1:18080/article/5.html");
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(activity.webview).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());

        WebViewActivity other = open("job");
        assertEquals("详情", other.getSupportActionBar().getTitle());
        assertFalse(other.mToolbar.getMenu().findItem(0).isVisible());
    }

    /** Opens the share sheet from the toolbar item and taps the sheet item at position. */
    private void share(WebViewActivity activity, int position) {
        // Resets lastClickTime so a share call made right after the previous one is not dropped as
        // a repeated click.
        activity.lastClickTime = 0;
        assertTrue(activity.mToolbar.getMenu().findItem(0).isVisible());
        activity.mToolbar.getMenu().performIdentifierAction(0, 0);
        // The sheet is taken as the most recently shown dialog, and its grid is found by a
        // depth-first walk of the dialog's decor view.
        Dialog sheet = ShadowDialog.getLatestDialog();
        GridView grid = find(sheet.getWindow().getDecorView(), GridView.class);
        // A null view is enough here: performItemClick fires the grid's item listener with the
        // position and the adapter's id for it.
        grid.performItemClick(null, position, grid.getAdapter().getItemId(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pre-order, depth-first search that returns the first view of the requested type, the root
     * itself included, or null when none matches.
     */
    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void eachShareTargetReachesItsResult() {
        WebViewActivity activity = open("news");

        // Positions 0 and 1 both go through WeChat, which is not installed under the test, so each
        // is expected to toast 未安装微信; the reset in between makes the second assertion read a fresh
        // toast.
        share(activity, 0);
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        share(activity, 1);
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());

        // Position 2 is expected to start an SMS compose intent whose body is the prefix 服校通：, the
        // title, then 查看链接: and the page URL.
        share(activity, 2);
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:", sms.getDataString());
        assertEquals("服校通：开学典礼通知 查看链接: " + URL, sms.getStringExtra("sms_body"));

        // Positions 3 and 4 share through Tencent; getLastShare holds the bundle of the latest
        // share, with its target of qq or qzone plus targetUrl, title and summary.
        share(activity, 3);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertEquals("qq", Tencent.getLastShare().getString("target"));
        assertEquals(URL, Tencent.getLastShare().getString("targetUrl"));
        assertEquals("开学典礼通知", Tencent.getLastShare().getString("title"));

        // Cleared so that the 分享成功 checked next must come from the second Tencent share, not the
        // first.
        ShadowToast.reset();
        share(activity, 4);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertEquals("qzone", Tencent.getLastShare().getString("target"));
        assertEquals("请相互转告", Tencent.getLastShare().getString("summary"));
    }

    @Test
    public void weChatShareGoesOnWithoutThumbnailWhenNoImageLoads() {
        WebViewActivity activity = open("news");
        // A one-element array lets the handler lambda store the captured request, because a lambda
        // can only capture effectively final locals.
        BaseReq[] sent = new BaseReq[1];
        // WeChat as if installed; no server runs, so neither the page image nor the icon loads.
        activity.wxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[] {IWXAPI.class},
                (proxy, method, args) -> {
                    // Records the argument of sendReq and answers true to every boolean-returning
                    // method, so the screen treats WeChat as installed; methods with any other
                    // return type get null.
                    if (method.getName().equals("sendReq")) sent[0] = (BaseReq) args[0];
                    return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
                });
        share(activity, 0);
        // The request goes out asynchronously after both image fetches fail, so the test polls
        // rather than asserting at once.
        TestSupport.waitFor(() -> sent[0] != null);
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent[0];
        // Position 0 is expected to produce scene 0, and thumbData stays null because no image
        // could be fetched.
        assertEquals(0, req.scene);
        assertEquals(URL, ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertEquals("开学典礼通知", req.message.title);
        assertNull(req.message.thumbData);
    }
}
