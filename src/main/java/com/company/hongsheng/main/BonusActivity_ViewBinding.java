/*
 * Binds the bonus screen's toolbar, list, swipe layout, loading and no-network panels and header
 * fields onto a BonusActivity, and clears them again. The constructor looks up each view by id in
 * the given source object and assigns it to the target's field. unbind nulls those same fields so
 * the activity no longer holds the views. Each call is meant to run once, constructor first.
 */
package com.company.hongsheng.main;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;

public class BonusActivity_ViewBinding<T extends BonusActivity> implements Unbinder {
  protected T target;

  public BonusActivity_ViewBinding(T target, Finder finder, Object object) {
    this.target = target;

    // Each lookup fails at once if the view with that id is missing or is not of the requested
    // class; the quoted string names the field in that failure message.
    target.mToolbar = finder.findRequiredViewAsType(object, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.list = finder.findRequiredViewAsType(object, R.id.list, "field 'list'", RecyclerView.class);
    target.mSwipeLayout = finder.findRequiredViewAsType(object, R.id.ptr_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.loading_view = finder.findRequiredViewAsType(object, R.id.loading_view, "field 'loading_view'", RelativeLayout.class);
    target.no_network = finder.findRequiredViewAsType(object, R.id.no_network, "field 'no_network'", RelativeLayout.class);
    target.no_net_text = finder.findRequiredViewAsType(object, R.id.no_net_text, "field 'no_net_text'", TextView.class);
    target.refresh_btn = finder.findRequiredViewAsType(object, R.id.refresh_btn, "field 'refresh_btn'", TextView.class);
    target.head_img = finder.findRequiredViewAsType(object, R.id.head_img, "field 'head_img'", SimpleDraweeView.class);
    target.name_text = finder.findRequiredViewAsType(object, R.id.name_text, "field 'name_text'", TextView.class);
    target.class_text = finder.findRequiredViewAsType(object, R.id.class_text, "field 'class_text'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.list = null;
    target.mSwipeLayout = null;
    target.loading_view = null;
    target.no_network = null;
    target.no_net_text = null;
    target.refresh_btn = null;
    target.head_img = null;
    target.name_text = null;
    target.class_text = null;

    this.target = null;
  }
}
