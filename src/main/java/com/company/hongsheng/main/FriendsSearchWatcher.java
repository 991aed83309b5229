/*
 * Filters the friends list as the search text changes and shows the clear icon only while the box
 * holds text.
 */
package com.company.hongsheng.main;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class FriendsSearchWatcher implements TextWatcher {

    final FriendsActivity activity;

    FriendsSearchWatcher(FriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The filter runs on every change, including the change to empty text, so clearing the box
        // passes an empty query to the adapter.
        activity.adapter.getFilter().filter(s);
        if (s.length() > 0) {
            /*清空按钮可见*/
            activity.clearSearch.setVisibility(View.VISIBLE);
        } else {
            /*清空按钮不可见*/
            activity.clearSearch.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
