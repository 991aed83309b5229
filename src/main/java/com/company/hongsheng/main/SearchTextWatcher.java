/*
 * Shows the img_key_delete icon of the search screen only while the watched keyword text is
 * non-empty.
 */
package com.company.hongsheng.main;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {
    final HomeworkSearchActivity activity;

    SearchTextWatcher(HomeworkSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        // This runs on every edit, so emptying the keyword by any means hides the icon again. The
        // other two TextWatcher callbacks do nothing.
        if (!s.toString().equals("")) {
            this.activity.img_key_delete.setVisibility(View.VISIBLE);

        } else {
            this.activity.img_key_delete.setVisibility(View.GONE);

        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
