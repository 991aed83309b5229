/*
 * Binds only the group detail screen's toolbar onto the activity and clears it on unbind. The
 * lookup throws if the toolbar id is missing, and a second unbind throws.
 */
package com.company.hongsheng.main;

import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class GroupSimpleDetailActivityBinding<T extends GroupSimpleDetailActivity> implements Unbinder {
  protected T target;

  public GroupSimpleDetailActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;

    this.target = null;
  }
}
