/*
 * Loads a URL passed in the intent into a WebView and, for "bbs" and "news" pages, offers a share
 * sheet. onCreate reads "url" and "jump_page", sets the title, creates the QQ and WeChat API
 * objects and starts loading the page. onCreateOptionsMenu reads the title, content and image
 * extras that the share methods use later. The share sheet sends choices to
 * WebViewShareDialogListener, which receives this activity and can reach shareToWeChat, shareToQQ
 * and shareToQzone. The back key steps through WebView history before it closes the screen.
 */
package com.company.hongsheng.main;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.hongsheng.main.BaseActivity.AppCompatBaseActivity;
import com.company.hongsheng.fxt.util.AppUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

/**
 * 网页加载
 */
public class WebViewActivity extends AppCompatBaseActivity implements View.OnClickListener {
    private Activity activity;
    /**
     * Read in onCreate, and reused as targetUrl when sharing to QQ and Qzone.
     */
    String url = "";
    /**
     * Only the values "bbs" and "news" turn on the share item and the intent-supplied title.
     */
    private String jumpPage = "";
    /**
     * These share fields stay empty strings unless onCreateOptionsMenu finds jumpPage to be "bbs"
     * or "news".
     */
    String shareTitle = "";
    String shareContent = "";
    String shareImageUrl = "";

    private MenuItem shareMenuItem;

    private com.tencent.tauth.Tencent mTencent;

    IWXAPI wxApi;

    Bitmap thumbnail;

    long lastClickTime;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.loading_view)
    RelativeLayout loading_view;

    @BindView(R.id.webview)
    WebView webview;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 0 is the id that onOptionsItemSelected matches to open the share sheet.
        menu.add(0, 0, 0, "分享").setIcon(R.drawable.ic_action_bar_share).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // Index 0 is the item just added, kept so its visibility can be switched below.
        shareMenuItem = menu.getItem(0);
        // Read again here as well as in onCreate, so the menu does not depend on that field being
        // set already.
        jumpPage = getIntent().getExtras().getString("jump_page");
        if (jumpPage.equals("bbs") || jumpPage.equals("news")) {
            shareTitle = getIntent().getExtras().getString("title");
            shareContent = getIntent().getExtras().getString("content");
            shareImageUrl = getIntent().getExtras().getString("show_img");
            shareMenuItem.setVisible(true);
        } else
            shareMenuItem.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case 0:
                // The builder passes through configureShareSheet, which adds the five share
                // entries and their listener, before the rest of the chain produces the sheet that
                // is shown.
                configureShareSheet(new com.cocosw.bottomsheet.BottomSheet.Builder(this).grid().title("分享到... ")).build().show();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);

        activity = this;
        url = getIntent().getExtras().getString("url");
        jumpPage = getIntent().getExtras().getString("jump_page");
        if (jumpPage.equals("bbs") || jumpPage.equals("news")) {
            getSupportActionBar().setTitle(getIntent().getExtras().getString("title"));
        } else
            getSupportActionBar().setTitle("详情");

        mTencent = com.tencent.tauth.Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());  // appid
        wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        // JavaScript is turned on for the loaded page; ChromeClient only hands alerts and titles
        // to the default handling.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebChromeClient(new ChromeClient());
        webview.loadUrl(url);

        // The loading view is hidden right after loadUrl is called, not when the page has finished
        // loading.
        hideLoadingView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first walks back through WebView history; only with no history left does it
        // finish the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
            webview.goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }

        // Other keys, and a back press that finishes, return false, so the default key handling
        // still runs.
        return false;
    }

    @Override
    public void onClick(View v) {
    }

    public void hideLoadingView() {
        loading_view.setVisibility(View.GONE);
    }

    /**
     * Ids 0 to 4 are what WebViewShareDialogListener receives to tell the five share targets
     * apart.
     */
    private com.cocosw.bottomsheet.BottomSheet.Builder configureShareSheet(com.cocosw.bottomsheet.BottomSheet.Builder builder) {

        builder.sheet(0, R.drawable.ic_share_wechat, R.string.share_wx);
        builder.sheet(1, R.drawable.ic_share_wechat_friend, R.string.share_wx_friend);
        builder.sheet(2, R.drawable.ic_share_sms, R.string.share_sms);
        builder.sheet(3, R.drawable.ic_share_qq, R.string.share_qq);
        builder.sheet(4, R.drawable.ic_share_qzone, R.string.share_qzon);
        builder.listener(new WebViewShareDialogListener(this));

        return builder;
    }

    public void shareToWeChat(String url, String title, String description, String thumb_url, int wechatType) {
        // Starts ShareWebPageTask, passing wechatType through, only when AppUtils reports WeChat
        // installed; otherwise it shows a toast.
        if (AppUtils.isWeChatInstalled(activity, wxApi))
            new ShareWebPageTask(this, thumb_url, url, wechatType, title, description).execute();
        else
            Toast.makeText(activity, "未安装微信", Toast.LENGTH_SHORT).show();
    }

    public void shareToQQ() {
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", shareTitle);
        bundle.putString("summary", shareContent);
        // Shares the URL loaded in onCreate, together with the title, summary and image read in
        // onCreateOptionsMenu.
        bundle.putString("targetUrl", url);
        bundle.putString("imageUrl",
                shareImageUrl);
        bundle.putString("appName", "服校通");
        mTencent.shareToQQ(activity, bundle, new QQShareListener());
    }

    final void shareToQzone() {
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", shareTitle);
        params.putString("summary", shareContent);
        params.putString("targetUrl", url);
        // Qzone takes a list of image URLs, so the single share image is wrapped in one.
        ArrayList<String> imageUrls = new ArrayList<String>();
        imageUrls.add(shareImageUrl);
        params.putStringArrayList("imageUrl", imageUrls);
        params.putInt("cflag", 1);

        mTencent.shareToQzone(activity, params, new QQShareListener());
    }

    private class ChromeClient extends WebChromeClient {

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

    }

    /**
     * onCancel and onError both show the cancel toast; only onComplete shows the success
     * toast.
     */
    private class QQShareListener implements com.tencent.tauth.IUiListener {
        @Override
        public void onCancel() {
            Toast.makeText(activity, "分享取消", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onComplete(Object response) {
            Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(UiError e) {
            Toast.makeText(activity, "分享取消", Toast.LENGTH_SHORT).show();
        }

    }


}
