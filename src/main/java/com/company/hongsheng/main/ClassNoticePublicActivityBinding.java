/*
 * Binds the notice-publishing screen's toolbar, class name bar and label, and the title and
 * content edit fields onto the activity, and clears them again on unbind.
 */
package com.company.hongsheng.main;

import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class ClassNoticePublicActivityBinding<T extends ClassNoticePublicActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup uses findRequiredViewAsType, so the source hierarchy must contain every one of
   * these ids with a view of the stated type.
   */
  public ClassNoticePublicActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.class_name_bar = finder.findRequiredViewAsType(source, R.id.class_name_bar, "field 'class_name_bar'", RelativeLayout.class);
    target.class_name = finder.findRequiredViewAsType(source, R.id.class_name, "field 'class_name'", TextView.class);
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", EditText.class);
    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Checked before any field is touched, so a second unbind throws and leaves the activity
    // unchanged.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.class_name_bar = null;
    target.class_name = null;
    target.title = null;
    target.content = null;

    this.target = null;
  }
}
