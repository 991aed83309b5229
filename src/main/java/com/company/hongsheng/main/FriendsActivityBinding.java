/*
 * Binds the friends screen's views into a FriendsActivity by resource id and clears them again, in
 * the ButterKnife binder form. The constructor fills eight fields: the contact list, the EaseUI
 * letter sidebar, the search box with its clear icon, the toolbar, and the no-network panel with
 * its text and refresh button. unbind nulls the same eight fields and then its own target
 * reference.
 */
package com.company.hongsheng.main;

import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.hyphenate.easeui.widget.EaseSidebar;

public class FriendsActivityBinding<T extends FriendsActivity> implements Unbinder {

    protected T target;

    public FriendsActivityBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.no_network = finder.findRequiredViewAsType(source, R.id.no_network, "field 'no_network'", RelativeLayout.class);
        target.no_net_text = finder.findRequiredViewAsType(source, R.id.no_net_text, "field 'no_net_text'", TextView.class);
        target.refresh_btn = finder.findRequiredViewAsType(source, R.id.refresh_btn, "field 'refresh_btn'", TextView.class);
        target.sidebar = finder.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebar'", EaseSidebar.class);
        // The list view's resource id is list although the field is listView; the lookup goes by
        // id, so renaming the field alone does not change which view is found.
        target.listView = finder.findRequiredViewAsType(source, R.id.list, "field 'listView'", ListView.class);
        target.clearSearch = finder.findRequiredViewAsType(source, R.id.search_clear, "field 'clearSearch'", ImageView.class);
        target.query = finder.findRequiredViewAsType(source, R.id.query, "field 'query'", EditText.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, because the target reference is nulled at the end of the
        // first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mToolbar = null;
        target.no_network = null;
        target.no_net_text = null;
        target.refresh_btn = null;
        target.sidebar = null;
        target.listView = null;
        target.clearSearch = null;
        target.query = null;

        this.target = null;
    }
}
