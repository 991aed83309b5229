/*
 * Binds the contact detail screen's toolbar, avatar image, name, class, mobile, number and
 * birthday labels and the call button onto the activity, and nulls them all on unbind.
 */
package com.company.hongsheng.main;

import android.support.v7.widget.Toolbar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;

public class ContactDetailActivityBinding<T extends ContactDetailActivity> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType fails for a missing id or a view of another type, so the layout must
   * define all eight ids; head_img must be a Fresco SimpleDraweeView and call_btn a
   * RelativeLayout.
   */
  public ContactDetailActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.head_img = finder.findRequiredViewAsType(source, R.id.head_img, "field 'head_img'", SimpleDraweeView.class);
    target.name_text = finder.findRequiredViewAsType(source, R.id.name_text, "field 'name_text'", TextView.class);
    target.class_text = finder.findRequiredViewAsType(source, R.id.class_text, "field 'class_text'", TextView.class);
    target.mobile_text = finder.findRequiredViewAsType(source, R.id.mobile_text, "field 'mobile_text'", TextView.class);
    target.num_text = finder.findRequiredViewAsType(source, R.id.num_text, "field 'num_text'", TextView.class);
    target.birthday_text = finder.findRequiredViewAsType(source, R.id.birthday_text, "field 'birthday_text'", TextView.class);
    target.call_btn = finder.findRequiredViewAsType(source, R.id.call_btn, "field 'call_btn'", RelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // The null target marks a finished unbind, so calling unbind twice throws before any field is
    // written.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.head_img = null;
    target.name_text = null;
    target.class_text = null;
    target.mobile_text = null;
    target.num_text = null;
    target.birthday_text = null;
    target.call_btn = null;

    this.target = null;
  }
}
