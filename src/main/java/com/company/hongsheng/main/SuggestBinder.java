/*
 * Butter Knife binding for the feedback screen. The constructor assigns the toolbar, the EditText
 * under content as edit_content, and the ImageView delet_content that SuggestTextWatcher shows or
 * hides. Each is required, so a missing view throws at bind time. unbind nulls them and then
 * target, so a second call throws.
 */
package com.company.hongsheng.main;

import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class SuggestBinder<T extends SuggestActivity> implements Unbinder {
    protected T target;

    public SuggestBinder(T target, Finder finder, Object source) {
        this.target = target;
        target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.edit_content = finder.findRequiredViewAsType(source, R.id.content, "field 'edit_content'", EditText.class);
        target.delet_content = finder.findRequiredViewAsType(source, R.id.delet_content, "field 'delet_content'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mToolbar = null;
        target.edit_content = null;
        target.delet_content = null;
        this.target = null;
    }
}
