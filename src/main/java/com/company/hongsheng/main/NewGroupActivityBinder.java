/*
 * Binds the new-group screen's toolbar to the view with id toolbar, failing if it is missing or of
 * another type, and nulls it on unbind; a second unbind throws IllegalStateException.
 */
package com.company.hongsheng.main;

import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class NewGroupActivityBinder<T extends NewGroupActivity> implements Unbinder {
    protected T target;

    public NewGroupActivityBinder(T target, Finder finder, Object source) {
        this.target = target;

        target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mToolbar = null;

        this.target = null;
    }
}
