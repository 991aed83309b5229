/*
 * Binds AttendanceQueryActivity's views when constructed: the toolbar, the loading and no-network
 * panels, the message and refresh texts, the two time frames and time text, the sidebar, the
 * expandable list and a dialog text view. Every lookup goes through findRequiredViewAsType, so a
 * missing or wrongly typed view fails the constructor. unbind nulls each field and then target, so
 * calling it again throws IllegalStateException.
 */
package com.company.hongsheng.main;

import android.support.v7.widget.Toolbar;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.company.hongsheng.fxt.view.SideBar;

public class AttendanceQueryActivityUnbinder<T extends AttendanceQueryActivity> implements Unbinder {
  /**
   * Also serves as the bound flag: non-null from the constructor until unbind.
   */
  protected T target;

  public AttendanceQueryActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.loading_view = finder.findRequiredViewAsType(source, R.id.loading_view, "field 'loading_view'", RelativeLayout.class);
    target.no_network = finder.findRequiredViewAsType(source, R.id.no_network, "field 'no_network'", RelativeLayout.class);
    target.no_net_text = finder.findRequiredViewAsType(source, R.id.no_net_text, "field 'no_net_text'", TextView.class);
    target.refresh_btn = finder.findRequiredViewAsType(source, R.id.refresh_btn, "field 'refresh_btn'", TextView.class);
    target.time_left = finder.findRequiredViewAsType(source, R.id.time_left, "field 'time_left'", FrameLayout.class);
    target.time_right = finder.findRequiredViewAsType(source, R.id.time_right, "field 'time_right'", FrameLayout.class);
    target.time_text = finder.findRequiredViewAsType(source, R.id.time_text, "field 'time_text'", TextView.class);
    target.sidebar = finder.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebar'", SideBar.class);
    // The field listView maps to the id listview; the quoted name in the error is the field's, not
    // the id's.
    target.listView = finder.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ExpandableListView.class);
    // This dialog is a TextView; the progressDialog that the error listeners close is not bound
    // here.
    target.dialog = finder.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.loading_view = null;
    target.no_network = null;
    target.no_net_text = null;
    target.refresh_btn = null;
    target.time_left = null;
    target.time_right = null;
    target.time_text = null;
    target.sidebar = null;
    target.listView = null;
    target.dialog = null;

    // Cleared only after every view field is nulled.
    this.target = null;
  }
}
