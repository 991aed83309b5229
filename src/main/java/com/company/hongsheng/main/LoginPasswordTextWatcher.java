/*
 * Shows the delet_password view only while the watched text is non-empty.
 */
package com.company.hongsheng.main;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class LoginPasswordTextWatcher implements TextWatcher {
    final LoginActivity activity;

    LoginPasswordTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        // This runs on every edit, so emptying the text by any means hides the view again. The
        // other two TextWatcher callbacks do nothing.
        if (!s.toString().equals("")) {
            this.activity.delet_password.setVisibility(View.VISIBLE);

        } else {
            this.activity.delet_password.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
