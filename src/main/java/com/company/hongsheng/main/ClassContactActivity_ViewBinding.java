/*
 * Binds the class contact screen's views onto a ClassContactActivity. These are the toolbar, the
 * loading and no-network panels, the student and teacher tabs with their underline views, the side
 * index bar, the contact list, and the search box with its clear icon. The constructor finds each
 * view by id in the source object and stores it in the target's field. unbind sets each of those
 * fields back to null and drops the target.
 */
package com.company.hongsheng.main;

import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.hyphenate.easeui.widget.EaseSidebar;

public class ClassContactActivity_ViewBinding<T extends ClassContactActivity> implements Unbinder {
  protected T target;

  public ClassContactActivity_ViewBinding(T target, Finder finder, Object object) {
    this.target = target;

    target.mToolbar = finder.findRequiredViewAsType(object, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.loading_view = finder.findRequiredViewAsType(object, R.id.loading_view, "field 'loading_view'", RelativeLayout.class);
    target.no_network = finder.findRequiredViewAsType(object, R.id.no_network, "field 'no_network'", RelativeLayout.class);
    target.no_net_text = finder.findRequiredViewAsType(object, R.id.no_net_text, "field 'no_net_text'", TextView.class);
    target.refresh_btn = finder.findRequiredViewAsType(object, R.id.refresh_btn, "field 'refresh_btn'", TextView.class);
    target.student_view = finder.findRequiredViewAsType(object, R.id.student_view, "field 'student_view'", LinearLayout.class);
    target.teacher_view = finder.findRequiredViewAsType(object, R.id.teacher_view, "field 'teacher_view'", LinearLayout.class);
    // The two underline views are fetched as plain View objects without a class check; the
    // required lookup still fails if the id is absent.
    target.student_line = finder.findRequiredView(object, R.id.student_line, "field 'student_line'");
    target.teacher_line = finder.findRequiredView(object, R.id.teacher_line, "field 'teacher_line'");
    target.sidebar = finder.findRequiredViewAsType(object, R.id.sidebar, "field 'sidebar'", EaseSidebar.class);
    // The field is named listView but is bound to the id list.
    target.listView = finder.findRequiredViewAsType(object, R.id.list, "field 'listView'", ListView.class);
    target.clearSearch = finder.findRequiredViewAsType(object, R.id.search_clear, "field 'clearSearch'", ImageView.class);
    target.query = finder.findRequiredViewAsType(object, R.id.query, "field 'query'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.loading_view = null;
    target.no_network = null;
    target.no_net_text = null;
    target.refresh_btn = null;
    target.student_view = null;
    target.teacher_view = null;
    target.student_line = null;
    target.teacher_line = null;
    target.sidebar = null;
    target.listView = null;
    target.clearSearch = null;
    target.query = null;

    this.target = null;
  }
}
