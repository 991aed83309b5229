/*
 * Binds the contact-picker screen's toolbar, contact list and letter sidebar onto the activity. It
 * also binds the no-network panel with its text and refresh button, and clears all of them on
 * unbind. Construction must come first, and unbind may run once; a second call throws.
 */
package com.company.hongsheng.main;

import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.hyphenate.easeui.widget.EaseSidebar;

public class GroupPickContactsActivityBinding<T extends GroupPickContactsActivity> implements Unbinder {
  protected T target;

  public GroupPickContactsActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Each lookup throws if its id is missing or the view has the wrong class, so the layout must
    // contain all six views.
    target.listView = finder.findRequiredViewAsType(source, R.id.list, "field 'listView'", ListView.class);
    target.sidebar = finder.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebar'", EaseSidebar.class);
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
    target.sidebar = null;
    target.no_network = null;
    target.no_net_text = null;
    target.refresh_btn = null;

    // Dropping target means the binding no longer references the activity, and it arms the
    // already-cleared check.
    this.target = null;
  }
}
