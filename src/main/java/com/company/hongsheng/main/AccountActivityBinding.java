/*
 * Binds the account screen's toolbar, avatar and profile text views onto the activity's fields and
 * later releases them, in the ButterKnife binder pattern. The constructor fills every field at
 * once from the given source through Finder. unbind clears the same fields and the target
 * reference, so the constructor must run first and unbind may run only once.
 */
package com.company.hongsheng.main;

import android.support.v7.widget.Toolbar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;

public class AccountActivityBinding<T extends AccountActivity> implements Unbinder {
  protected T target;

  public AccountActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the source or the view is not of the
    // given class. The quoted field name only feeds that error message.
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.head_img = finder.findRequiredViewAsType(source, R.id.head_img, "field 'head_img'", SimpleDraweeView.class);
    target.realname = finder.findRequiredViewAsType(source, R.id.realname_text, "field 'realname'", TextView.class);
    target.idcard = finder.findRequiredViewAsType(source, R.id.idcard_text, "field 'idcard'", TextView.class);
    target.mobile_bar = finder.findRequiredViewAsType(source, R.id.mobile_bar, "field 'mobile_bar'", RelativeLayout.class);
    target.mobile = finder.findRequiredViewAsType(source, R.id.mobile_text, "field 'mobile'", TextView.class);
    target.mobile_state = finder.findRequiredViewAsType(source, R.id.mobile_text_state, "field 'mobile_state'", TextView.class);
    target.birthday = finder.findRequiredViewAsType(source, R.id.birthday_text, "field 'birthday'", TextView.class);
    target.gender = finder.findRequiredViewAsType(source, R.id.gender_text, "field 'gender'", TextView.class);
    target.address = finder.findRequiredViewAsType(source, R.id.address_text, "field 'address'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.head_img = null;
    target.realname = null;
    target.idcard = null;
    target.mobile_bar = null;
    target.mobile = null;
    target.mobile_state = null;
    target.birthday = null;
    target.gender = null;
    target.address = null;

    this.target = null;
  }
}
