/*
 * Binds the add-friend screen's views onto fields of the activity in the constructor and clears
 * them again in unbind. Each lookup goes through the Butter Knife Finder with a view id, a
 * description for its error message and the expected class. Because every lookup is required, a
 * missing or mistyped view fails during construction rather than later. The target reference that
 * unbind nulls is what guards against a second call.
 */
package com.company.hongsheng.main;

import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;

public class AddFriendBinder<T extends AddFriendActivity> implements Unbinder {
    protected T target;

    public AddFriendBinder(T target, Finder finder, Object source) {
        this.target = target;
        target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        // The EditText under key_view becomes nameEditText, which AddContactRunnable reads as the
        // name to add.
        target.nameEditText = finder.findRequiredViewAsType(source, R.id.key_view, "field 'nameEditText'", EditText.class);
        target.img_key_delete = finder.findRequiredViewAsType(source, R.id.img_key_delete, "field 'img_key_delete'", ImageView.class);
        target.submit_bar = finder.findRequiredViewAsType(source, R.id.submit_bar, "field 'submit_bar'", RelativeLayout.class);
        target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.avatar = finder.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", SimpleDraweeView.class);
        target.submit = finder.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
        target.fx_number = finder.findRequiredViewAsType(source, R.id.fx_number, "field 'fx_number'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            // A second unbind finds target already null and ends here instead of passing silently.
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mToolbar = null;
        target.nameEditText = null;
        target.img_key_delete = null;
        target.submit_bar = null;
        target.name = null;
        target.avatar = null;
        target.submit = null;
        target.fx_number = null;
        this.target = null;
    }
}
