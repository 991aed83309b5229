/*
 * Binds seven views from an AccountFragment's layout into its fields, and clears them again later.
 * The constructor looks up each id in source through the Finder and assigns the typed view to the
 * matching field. These lookups are the required kind, so a layout missing one of the ids fails at
 * binding time. unbind then nulls every one of those fields and drops the target reference.
 */
package com.company.hongsheng.fxt.fragment;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.company.hongsheng.main.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class AccountFragmentUnbinder<T extends AccountFragment> implements Unbinder {
  protected T target;

  public AccountFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.fengcai_btn = finder.findRequiredViewAsType(source, R.id.fengcai_btn, "field 'fengcai_btn'", RelativeLayout.class);
    target.about_btn = finder.findRequiredViewAsType(source, R.id.about_btn, "field 'about_btn'", RelativeLayout.class);
    target.password_btn = finder.findRequiredViewAsType(source, R.id.password_btn, "field 'password_btn'", RelativeLayout.class);
    target.exit_btn = finder.findRequiredViewAsType(source, R.id.exit_btn, "field 'exit_btn'", RelativeLayout.class);
    target.head_img = finder.findRequiredViewAsType(source, R.id.head_img, "field 'head_img'", SimpleDraweeView.class);
    target.name_text = finder.findRequiredViewAsType(source, R.id.name_text, "field 'name_text'", TextView.class);
    target.fx_num_text = finder.findRequiredViewAsType(source, R.id.fx_num_text, "field 'fx_num_text'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call reaches this throw; each unbinder
    // can unbind only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fengcai_btn = null;
    target.about_btn = null;
    target.password_btn = null;
    target.exit_btn = null;
    target.head_img = null;
    target.name_text = null;
    target.fx_num_text = null;

    this.target = null;
  }
}
