/*
 * Binds the school news activity's views. The constructor looks up seven required views in source,
 * each checked against its expected type, and assigns them to the target's fields. Unbind nulls
 * those same seven fields and then drops the target. They cover the toolbar, the list, the
 * swipe-refresh layout, a loading view, and a no-network panel with its text and refresh button.
 */
package com.company.hongsheng.main;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class SchoolNewsBinding<T extends SchoolNewsActivity> implements Unbinder {
    protected T target;

    public SchoolNewsBinding(T target, Finder finder, Object source) {
        this.target = target;
        // findRequiredViewAsType fails when the id is absent or the view has another type, so the
        // inflated layout must contain every one of these ids.
        target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.list = finder.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.mSwipeLayout = finder.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
        target.loading_view = finder.findRequiredViewAsType(source, R.id.loading_view, "field 'loading_view'", RelativeLayout.class);
        target.no_network = finder.findRequiredViewAsType(source, R.id.no_network, "field 'no_network'", RelativeLayout.class);
        target.no_net_text = finder.findRequiredViewAsType(source, R.id.no_net_text, "field 'no_net_text'", TextView.class);
        target.refresh_btn = finder.findRequiredViewAsType(source, R.id.refresh_btn, "field 'refresh_btn'", TextView.class);
    }

    @Override
    public void unbind() {
        SchoolNewsActivity target = this.target;
        // Guards against a second unbind, since target is cleared last.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mToolbar = null;
        target.list = null;
        target.mSwipeLayout = null;
        target.loading_view = null;
        target.no_network = null;
        target.no_net_text = null;
        target.refresh_btn = null;
        this.target = null;
    }
}
