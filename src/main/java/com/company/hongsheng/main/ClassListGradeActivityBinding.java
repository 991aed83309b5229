/*
 * Wires seven views of a ClassListGradeActivity into its fields and releases them again: the
 * constructor finds each view in source through the Finder and stores it on the target, and unbind
 * sets those same fields to null and then drops the target. A second unbind finds no target and
 * throws.
 */
package com.company.hongsheng.main;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ClassListGradeActivityBinding<T extends ClassListGradeActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; its null value is the only sign that the bindings
     * were already cleared.
     */
    protected T target;

    public ClassListGradeActivityBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup is required: a view absent from source, or of another type, makes the
        // constructor throw, and the quoted field name goes into that error.
        target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.listView = finder.findRequiredViewAsType(source, R.id.list, "field 'listView'", StickyListHeadersListView.class);
        target.mSwipeLayout = finder.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
        target.loading_view = finder.findRequiredViewAsType(source, R.id.loading_view, "field 'loading_view'", RelativeLayout.class);
        target.no_network = finder.findRequiredViewAsType(source, R.id.no_network, "field 'no_network'", RelativeLayout.class);
        target.no_net_text = finder.findRequiredViewAsType(source, R.id.no_net_text, "field 'no_net_text'", TextView.class);
        target.refresh_btn = finder.findRequiredViewAsType(source, R.id.refresh_btn, "field 'refresh_btn'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mToolbar = null;
        target.listView = null;
        target.mSwipeLayout = null;
        target.loading_view = null;
        target.no_network = null;
        target.no_net_text = null;
        target.refresh_btn = null;

        this.target = null;
    }
}
