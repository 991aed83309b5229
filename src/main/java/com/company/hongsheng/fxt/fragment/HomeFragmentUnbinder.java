/*
 * Binds HomeFragment's list RecyclerView and loading view from the layout through the Finder, and
 * nulls both fields on unbind.
 */
package com.company.hongsheng.fxt.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.company.hongsheng.main.R;

public class HomeFragmentUnbinder<T extends HomeFragment> implements Unbinder {
  protected T target;

  public HomeFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.list = finder.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.loading_view = finder.findRequiredViewAsType(source, R.id.loading_view, "field 'loading_view'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.list = null;
    target.loading_view = null;

    // With target cleared, a repeated unbind throws IllegalStateException instead of running
    // again.
    this.target = null;
  }
}
