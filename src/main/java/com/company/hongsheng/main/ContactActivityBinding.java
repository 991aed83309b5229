/*
 * Binds the contact screen's toolbar and list view onto the activity and nulls both on unbind.
 */
package com.company.hongsheng.main;

import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class ContactActivityBinding<T extends ContactActivity> implements Unbinder {
  protected T target;

  /**
   * Both views are required, so the layout must hold toolbar and listview ids of these types.
   */
  public ContactActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.listView = finder.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.listView = null;

    this.target = null;
  }
}
