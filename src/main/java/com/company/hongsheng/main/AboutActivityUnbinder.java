/*
 * Binds AboutActivity's views when constructed: the toolbar, four setting rows, the version title
 * and image, and two link text views. Each lookup uses findRequiredViewAsType, so a missing or
 * wrongly typed view fails the constructor. unbind nulls every field and then target, so a second
 * unbind throws IllegalStateException.
 */
package com.company.hongsheng.main;

import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class AboutActivityUnbinder<T extends AboutActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are already cleared.
   */
  protected T target;

  public AboutActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field name goes into the error that the finder raises when the view is absent or
    // has the wrong type.
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.about_fxt_bar = finder.findRequiredViewAsType(source, R.id.about_fxt_bar, "field 'about_fxt_bar'", RelativeLayout.class);
    target.check_version_bar = finder.findRequiredViewAsType(source, R.id.check_version_bar, "field 'check_version_bar'", RelativeLayout.class);
    target.evaluate_bar = finder.findRequiredViewAsType(source, R.id.evaluate_bar, "field 'evaluate_bar'", RelativeLayout.class);
    target.suggest_bar = finder.findRequiredViewAsType(source, R.id.suggest_bar, "field 'suggest_bar'", RelativeLayout.class);
    target.check_version_title = finder.findRequiredViewAsType(source, R.id.check_version_title, "field 'check_version_title'", TextView.class);
    target.check_version_img = finder.findRequiredViewAsType(source, R.id.check_version_img, "field 'check_version_img'", ImageView.class);
    target.xieyi_url = finder.findRequiredViewAsType(source, R.id.xieyi_url, "field 'xieyi_url'", TextView.class);
    target.yinsi_url = finder.findRequiredViewAsType(source, R.id.yinsi_url, "field 'yinsi_url'", TextView.class);
  }

  @Override
  public void unbind() {
    // Checks the local copy first, so a repeated unbind fails before it touches any field.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.about_fxt_bar = null;
    target.check_version_bar = null;
    target.evaluate_bar = null;
    target.suggest_bar = null;
    target.check_version_title = null;
    target.check_version_img = null;
    target.xieyi_url = null;
    target.yinsi_url = null;

    // Cleared last, after the activity's fields, so that any later unbind call throws.
    this.target = null;
  }
}
