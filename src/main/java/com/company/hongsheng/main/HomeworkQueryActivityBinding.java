/*
 * Binds the views of the homework query screen to the activity's fields, and clears them again.
 * These are the toolbar, swipe refresh layout, loading and no-network panels with their text and
 * refresh button, the sticky-header list and the search bar. The constructor fills the fields and
 * unbind sets them to null, and each binding can be unbound only once.
 */
package com.company.hongsheng.main;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class HomeworkQueryActivityBinding<T extends HomeworkQueryActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup throws if the id is missing from the layout or the view has another type, naming
     * the field in the message. T allows any subclass of HomeworkQueryActivity to be bound.
     */
    public HomeworkQueryActivityBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mSwipeLayout = finder.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
        target.loading_view = finder.findRequiredViewAsType(source, R.id.loading_view, "field 'loading_view'", RelativeLayout.class);
        target.no_network = finder.findRequiredViewAsType(source, R.id.no_network, "field 'no_network'", RelativeLayout.class);
        target.no_net_text = finder.findRequiredViewAsType(source, R.id.no_net_text, "field 'no_net_text'", TextView.class);
        target.refresh_btn = finder.findRequiredViewAsType(source, R.id.refresh_btn, "field 'refresh_btn'", TextView.class);
        target.listView = finder.findRequiredViewAsType(source, R.id.list, "field 'listView'", StickyListHeadersListView.class);
        target.search_bar = finder.findRequiredViewAsType(source, R.id.search_bar, "field 'search_bar'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mToolbar = null;
        target.mSwipeLayout = null;
        target.loading_view = null;
        target.no_network = null;
        target.no_net_text = null;
        target.refresh_btn = null;
        target.listView = null;
        target.search_bar = null;

        // Dropping the reference releases the activity and marks this binding as used.
        this.target = null;
    }
}
