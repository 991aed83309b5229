/*
 * Binds the views of the homework search screen to the activity's fields, and clears them again.
 * These are the toolbar, the no-network panel with its text and refresh button, the sticky-header
 * list, the search button, the keyword input and its clear icon. The constructor fills the fields
 * and unbind sets them to null, and each binding can be unbound only once.
 */
package com.company.hongsheng.main;

import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class HomeworkSearchActivityBinding<T extends HomeworkSearchActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup throws if the id is missing from the layout or the view has another type, naming
     * the field in the message.
     */
    public HomeworkSearchActivityBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.no_network = finder.findRequiredViewAsType(source, R.id.no_network, "field 'no_network'", RelativeLayout.class);
        target.no_net_text = finder.findRequiredViewAsType(source, R.id.no_net_text, "field 'no_net_text'", TextView.class);
        target.refresh_btn = finder.findRequiredViewAsType(source, R.id.refresh_btn, "field 'refresh_btn'", TextView.class);
        target.listView = finder.findRequiredViewAsType(source, R.id.list, "field 'listView'", StickyListHeadersListView.class);
        target.search = finder.findRequiredViewAsType(source, R.id.search, "field 'search'", TextView.class);
        target.key_view = finder.findRequiredViewAsType(source, R.id.key_view, "field 'key_view'", EditText.class);
        target.img_key_delete = finder.findRequiredViewAsType(source, R.id.img_key_delete, "field 'img_key_delete'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mToolbar = null;
        target.no_network = null;
        target.no_net_text = null;
        target.refresh_btn = null;
        target.listView = null;
        target.search = null;
        target.key_view = null;
        target.img_key_delete = null;

        // Dropping the reference releases the activity and marks this binding as used.
        this.target = null;
    }
}
