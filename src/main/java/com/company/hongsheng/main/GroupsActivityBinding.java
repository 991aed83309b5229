/*
 * Binds the group list screen's toolbar, pull-to-refresh layout, group list, search box and
 * clear-search icon onto the activity, and nulls them on unbind. The groups handler and search
 * listeners read these fields, so binding must happen before any of them run.
 */
package com.company.hongsheng.main;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class GroupsActivityBinding<T extends GroupsActivity> implements Unbinder {
  protected T target;

  public GroupsActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.groupListView = finder.findRequiredViewAsType(source, R.id.list, "field 'groupListView'", ListView.class);
    target.clearSearch = finder.findRequiredViewAsType(source, R.id.search_clear, "field 'clearSearch'", ImageView.class);
    // Every lookup is required: a missing id or a wrong view class throws during construction.
    target.query = finder.findRequiredViewAsType(source, R.id.query, "field 'query'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.swipeRefreshLayout = null;
    target.groupListView = null;
    target.clearSearch = null;
    target.query = null;

    this.target = null;
  }
}
