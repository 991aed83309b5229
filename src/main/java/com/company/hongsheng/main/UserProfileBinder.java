/*
 * Butter Knife binding for the profile screen that assigns only the toolbar, as a required view,
 * and clears it on unbind; a second unbind finds target null and throws.
 */
package com.company.hongsheng.main;

import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class UserProfileBinder<T extends UserProfileActivity> implements Unbinder {
    protected T target;

    public UserProfileBinder(T target, Finder finder, Object source) {
        this.target = target;
        target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mToolbar = null;
        this.target = null;
    }
}
