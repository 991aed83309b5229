package com.company.hongsheng.main;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

/**
 * Binds the views of one subject's score list (the same layout as the grades screen); every view
 * is required, so a missing id fails at bind time.
 */
public class GradesClassDetailActivityBinding<T extends GradesClassDetailActivity> implements Unbinder {

    protected T target;

    public GradesClassDetailActivityBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.list = finder.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        // The field mSwipeLayout is bound to the layout id ptr_layout.
        target.mSwipeLayout = finder.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
        target.loading_view = finder.findRequiredViewAsType(source, R.id.loading_view, "field 'loading_view'", RelativeLayout.class);
        target.no_network = finder.findRequiredViewAsType(source, R.id.no_network, "field 'no_network'", RelativeLayout.class);
        target.no_net_text = finder.findRequiredViewAsType(source, R.id.no_net_text, "field 'no_net_text'", TextView.class);
        target.refresh_btn = finder.findRequiredViewAsType(source, R.id.refresh_btn, "field 'refresh_btn'", TextView.class);
    }

    /**
     * unbind may run once; a second call throws.
     */
    @Override
    public void unbind() {
        T target = this.target;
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
