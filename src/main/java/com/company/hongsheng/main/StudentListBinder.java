/*
 * Butter Knife binding for the student list screen. The constructor assigns the toolbar, the
 * loading and no-network views, the message text, the retry button, the EaseSidebar and the list
 * view under listview to the activity's fields. Each lookup is required, so an absent id or a view
 * of the wrong class throws while binding. unbind nulls all seven fields and then target, which
 * makes a second unbind throw.
 */
package com.company.hongsheng.main;

import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.hyphenate.easeui.widget.EaseSidebar;

public class StudentListBinder<T extends StudentListActivity> implements Unbinder {
    protected T target;

    public StudentListBinder(T target, Finder finder, Object source) {
        this.target = target;
        target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.loading_view = finder.findRequiredViewAsType(source, R.id.loading_view, "field 'loading_view'", RelativeLayout.class);
        target.no_network = finder.findRequiredViewAsType(source, R.id.no_network, "field 'no_network'", RelativeLayout.class);
        target.no_net_text = finder.findRequiredViewAsType(source, R.id.no_net_text, "field 'no_net_text'", TextView.class);
        target.refresh_btn = finder.findRequiredViewAsType(source, R.id.refresh_btn, "field 'refresh_btn'", TextView.class);
        // The sidebar bound here is later linked to listView by the student list response
        // listener.
        target.sidebar = finder.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebar'", EaseSidebar.class);
        target.listView = finder.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mToolbar = null;
        target.loading_view = null;
        target.no_network = null;
        target.no_net_text = null;
        target.refresh_btn = null;
        target.sidebar = null;
        target.listView = null;
        this.target = null;
    }
}
