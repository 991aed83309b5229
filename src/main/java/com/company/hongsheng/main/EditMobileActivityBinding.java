/*
 * Butter Knife view binding for the mobile number editor. The constructor resolves the toolbar,
 * the two EditTexts, the two ImageViews, the get_code button and the submit view from the source.
 * It assigns them to the activity fields that the text watchers and the countdown handler use.
 * unbind sets every one of those fields to null and then drops the target, so a later call throws.
 */
package com.company.hongsheng.main;

import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class EditMobileActivityBinding<T extends EditMobileActivity> implements Unbinder {

	  protected T target;

	  public EditMobileActivityBinding(T target, Finder finder, Object source) {
	    this.target = target;

	    // findRequiredViewAsType throws if an id is missing or the view has another type, so the
	    // layout must contain all seven views.
	    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
	    target.use_mobile = finder.findRequiredViewAsType(source, R.id.use_mobile, "field 'use_mobile'", EditText.class);
	    target.use_code = finder.findRequiredViewAsType(source, R.id.use_code, "field 'use_code'", EditText.class);
	    target.delet_mobile = finder.findRequiredViewAsType(source, R.id.delet_mobile, "field 'delet_mobile'", ImageView.class);
	    target.delet_code = finder.findRequiredViewAsType(source, R.id.delet_code, "field 'delet_code'", ImageView.class);
	    target.get_code = finder.findRequiredViewAsType(source, R.id.get_code, "field 'get_code'", Button.class);
	    target.submit = finder.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
	  }

	  @Override public void unbind() {
	    T target = this.target;
	    if (target == null) throw new IllegalStateException("Bindings already cleared.");


	    target.mToolbar = null;
	    target.use_mobile = null;
	    target.use_code = null;
	    target.delet_mobile = null;
	    target.delet_code = null;
	    target.get_code = null;
	    target.submit = null;

	    this.target = null;
	  }
}
