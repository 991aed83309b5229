/*
 * Binds the login screen's two input fields, their two clear icons, the login button and the
 * forgot-password link to views found by id, and clears them again on unbind. Each lookup is
 * required, so the layout must already contain every id with the matching view type when the
 * constructor runs. unbind nulls each bound field and the stored target.
 */
package com.company.hongsheng.main;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class LoginActivityBinder<T extends LoginActivity> implements Unbinder {
    protected T target;

    public LoginActivityBinder(T target, Finder finder, Object source) {
        this.target = target;

        target.mUsernameView = finder.findRequiredViewAsType(source, R.id.username, "field 'mUsernameView'", EditText.class);
        target.mPasswordView = finder.findRequiredViewAsType(source, R.id.password, "field 'mPasswordView'", EditText.class);
        target.delet_username = finder.findRequiredViewAsType(source, R.id.delet_username, "field 'delet_username'", ImageView.class);
        target.delet_password = finder.findRequiredViewAsType(source, R.id.delet_password, "field 'delet_password'", ImageView.class);
        target.login = finder.findRequiredViewAsType(source, R.id.login, "field 'login'", TextView.class);
        target.password_forget = finder.findRequiredViewAsType(source, R.id.password_forget, "field 'password_forget'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The first unbind sets target to null at its end, so any later call fails here with
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mUsernameView = null;
        target.mPasswordView = null;
        target.delet_username = null;
        target.delet_password = null;
        target.login = null;
        target.password_forget = null;

        this.target = null;
    }
}
