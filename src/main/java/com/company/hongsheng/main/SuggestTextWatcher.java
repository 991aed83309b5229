package com.company.hongsheng.main;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows the clear-content icon only while the feedback text is non-empty.
 */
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
        // An empty text hides the icon (8 is View.GONE); any character shows it (0 is
        // View.VISIBLE).
        if (s.toString().equals("")) {
            this.suggestActivity.delet_content.setVisibility(8);
        } else {
            this.suggestActivity.delet_content.setVisibility(0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
