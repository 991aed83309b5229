/*
 * Shows the delet_content icon on the feedback screen only while the edited text is non-empty. The
 * before and after callbacks do nothing, since visibility depends only on the text after each
 * change.
 */
package com.company.hongsheng.main;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SuggestTextWatcher implements TextWatcher {
    final SuggestActivity suggestActivity;

    SuggestTextWatcher(SuggestActivity suggestActivity) {
        this.suggestActivity = suggestActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An empty text hides the icon; any character shows it.
        if (s.toString().equals("")) {
            this.suggestActivity.delet_content.setVisibility(View.GONE);
        } else {
            this.suggestActivity.delet_content.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
