/*
 * Shows the clear-text icon beside the add-friend search field while the field holds text and
 * hides it once the field is empty; the before and after callbacks do nothing.
 */
package com.company.hongsheng.main;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class AddFriendSearchTextWatcher implements TextWatcher {
    final AddFriendActivity activity;

    AddFriendSearchTextWatcher(AddFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit, so deleting the last character removes the icon at once.
        if (!s.toString().equals("")) {
            activity. img_key_delete.setVisibility(View.VISIBLE);
        } else {
            activity. img_key_delete.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
