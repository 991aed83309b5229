/*
 * Binds the public-groups activity's toolbar. The constructor finds the required toolbar view in
 * source and stores it on the target, and unbind releases it.
 */
package com.company.hongsheng.main;

import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class PublicGroupsBinding<T extends PublicGroupsActivity> implements Unbinder {
    protected T target;

    public PublicGroupsBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        PublicGroupsActivity target = this.target;
        // Target is nulled at the end of the first unbind, so a second call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mToolbar = null;
        this.target = null;
    }
}
