/*
 * Keeps the password screen's delet_mobile view VISIBLE while the watched text is non-empty and
 * GONE when it is empty, updating on each change.
 */
package com.company.hongsheng.main;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class PasswordMobileTextWatcher implements TextWatcher {
    final EditPasswordActivity activity;
    
    PasswordMobileTextWatcher(EditPasswordActivity activity) {
        this.activity = activity;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        //文本发生变化时的操作
        if(!s.toString().equals("")) {
            activity.delet_mobile.setVisibility(View.VISIBLE);
        } else {
            activity.delet_mobile.setVisibility(View.GONE);
        }
    }
    @Override
    public void afterTextChanged(Editable s) {
        //文本发生变化后的操作
    }
}
