/*
 * Butter Knife view binding for the group name editor. The constructor looks up the toolbar and
 * the text field in the given source and stores them on the activity, and unbind clears them.
 */
package com.company.hongsheng.main;

import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class EditGroupNameActivityBinding<T extends EditGroupNameActivity> implements Unbinder {

	  protected T target;

	  public EditGroupNameActivityBinding(T target, Finder finder, Object source) {
	    this.target = target;

	    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
	    target.editText = finder.findRequiredViewAsType(source, R.id.edittext, "field 'editText'", EditText.class);
	  }

	  @Override public void unbind() {
	    T target = this.target;
	    // A second unbind fails fast, because target is set to null at the end of the first.
	    if (target == null) throw new IllegalStateException("Bindings already cleared.");


	    target.mToolbar = null;
	    target.editText = null;

	    this.target = null;
	  }
}
