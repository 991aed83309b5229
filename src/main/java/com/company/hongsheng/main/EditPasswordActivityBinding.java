/*
 * Wires the edit-password screen's views into an EditPasswordActivity and later clears them, in
 * the ButterKnife binder form. The constructor looks up nine views by resource id in the given
 * source and stores each into a field of the target. unbind nulls the same nine fields and then
 * drops its own reference to the target, which also serves as the bound flag, so a binding can be
 * unbound only once.
 */
package com.company.hongsheng.main;

import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class EditPasswordActivityBinding<T extends EditPasswordActivity> implements Unbinder {

    protected T target;

    /**
     * Each lookup is required: findRequiredViewAsType fails when the id is absent from the source
     * or the view is not of the given class, so every id listed here must exist in the layout.
     */
    public EditPasswordActivityBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.use_mobile = finder.findRequiredViewAsType(source, R.id.use_mobile, "field 'use_mobile'", EditText.class);
        target.use_code = finder.findRequiredViewAsType(source, R.id.use_code, "field 'use_code'", EditText.class);
        target.use_password = finder.findRequiredViewAsType(source, R.id.use_password, "field 'use_password'", EditText.class);
        target.delet_mobile = finder.findRequiredViewAsType(source, R.id.delet_mobile, "field 'delet_mobile'", ImageView.class);
        target.delet_code = finder.findRequiredViewAsType(source, R.id.delet_code, "field 'delet_code'", ImageView.class);
        target.delet_password = finder.findRequiredViewAsType(source, R.id.delet_password, "field 'delet_password'", ImageView.class);
        target.get_code = finder.findRequiredViewAsType(source, R.id.get_code, "field 'get_code'", Button.class);
        target.submit = finder.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            // A second unbind throws here instead of silently doing nothing, because the first
            // call ends by nulling target.
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mToolbar = null;
        target.use_mobile = null;
        target.use_code = null;
        target.use_password = null;
        target.delet_mobile = null;
        target.delet_code = null;
        target.delet_password = null;
        target.get_code = null;
        target.submit = null;

        this.target = null;
    }
}
