/*
 * Butter Knife binding for the web view screen. The constructor assigns the toolbar, the loading
 * layout and the WebView to the activity's fields, each as a required view that throws if missing
 * or of another class. unbind nulls all three and then target, so only the first call succeeds.
 */
package com.company.hongsheng.main;

import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class WebViewBinder<T extends WebViewActivity> implements Unbinder {
    protected T target;

    public WebViewBinder(T target, Finder finder, Object source) {
        this.target = target;
        target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.loading_view = finder.findRequiredViewAsType(source, R.id.loading_view, "field 'loading_view'", RelativeLayout.class);
        target.webview = finder.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mToolbar = null;
        target.loading_view = null;
        target.webview = null;
        this.target = null;
    }
}
