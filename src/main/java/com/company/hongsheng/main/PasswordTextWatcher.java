/*
 * Shows delet_password while the watched text is non-empty and hides it with GONE once the text is
 * empty; only onTextChanged has work to do.
 */
package com.company.hongsheng.main;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class PasswordTextWatcher implements TextWatcher{
    final EditPasswordActivity activity;
    
    PasswordTextWatcher(EditPasswordActivity activity) {
        this.activity = activity;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        //文本发生变化时的操作
        if(!s.toString().equals("")) {
            activity.delet_password.setVisibility(View.VISIBLE);
        } else {
            activity.delet_password.setVisibility(View.GONE);
        }
    }
    @Override
    public void afterTextChanged(Editable s) {
        //文本发生变化后的操作
    }

}
