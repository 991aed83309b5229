/*
 * Binds the new-friends screen's toolbar, the no-network banner with its text and refresh button,
 * and the list view to views by id, and clears them on unbind. Each lookup is required, so all
 * five ids must exist with matching view types when the constructor runs. unbind nulls each field
 * and the stored target; calling it twice throws IllegalStateException.
 */
package com.company.hongsheng.main;

import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class NewFriendsMsgActivityBinder<T extends NewFriendsMsgActivity> implements Unbinder {
    protected T target;

    public NewFriendsMsgActivityBinder(T target, Finder finder, Object source) {
        this.target = target;

        target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.no_network = finder.findRequiredViewAsType(source, R.id.no_network, "field 'no_network'", RelativeLayout.class);
        target.no_net_text = finder.findRequiredViewAsType(source, R.id.no_net_text, "field 'no_net_text'", TextView.class);
        target.refresh_btn = finder.findRequiredViewAsType(source, R.id.refresh_btn, "field 'refresh_btn'", TextView.class);
        target.listView = finder.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mToolbar = null;
        target.no_network = null;
        target.no_net_text = null;
        target.refresh_btn = null;
        target.listView = null;

        this.target = null;
    }
}
