/*
 * View binder for AttendanceDetailActivity: the constructor looks up twelve views in source
 * through the ButterKnife Finder and assigns them to the activity's fields, and unbind clears
 * those same fields. Fields must not be used before construction, and unbind may run only once,
 * since the target reference records whether bindings are live.
 */
package com.company.hongsheng.main;

import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;

public class AttendanceDetailActivityBinding<T extends AttendanceDetailActivity> implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null, which makes a second unbind throw.
   */
  protected T target;

  public AttendanceDetailActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is absent or its view has another type; the quoted
    // field name is used in that error message.
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.loading_view = finder.findRequiredViewAsType(source, R.id.loading_view, "field 'loading_view'", RelativeLayout.class);
    target.no_network = finder.findRequiredViewAsType(source, R.id.no_network, "field 'no_network'", RelativeLayout.class);
    target.no_net_img = finder.findRequiredViewAsType(source, R.id.no_net_img, "field 'no_net_img'", ImageView.class);
    target.no_net_text = finder.findRequiredViewAsType(source, R.id.no_net_text, "field 'no_net_text'", TextView.class);
    target.refresh_btn = finder.findRequiredViewAsType(source, R.id.refresh_btn, "field 'refresh_btn'", TextView.class);
    target.time_left = finder.findRequiredViewAsType(source, R.id.time_left, "field 'time_left'", FrameLayout.class);
    target.time_right = finder.findRequiredViewAsType(source, R.id.time_right, "field 'time_right'", FrameLayout.class);
    target.time_text = finder.findRequiredViewAsType(source, R.id.time_text, "field 'time_text'", TextView.class);
    // The head image is bound from the list-item id iv_lv_item_head, so the activity's layout must
    // contain that view.
    target.iv_img = finder.findRequiredViewAsType(source, R.id.iv_lv_item_head, "field 'iv_img'", SimpleDraweeView.class);
    target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_lv_item_name, "field 'tv_name'", TextView.class);
    target.list = finder.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws so that a repeated unbind is reported instead of passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.loading_view = null;
    target.no_network = null;
    target.no_net_img = null;
    target.no_net_text = null;
    target.refresh_btn = null;
    target.time_left = null;
    target.time_right = null;
    target.time_text = null;
    target.iv_img = null;
    target.tv_name = null;
    target.list = null;

    this.target = null;
  }
}
