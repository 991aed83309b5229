/*
 * Filters the contact adapter on every edit of the search box, and shows the clear icon only while
 * the text is non-empty.
 */
package com.company.hongsheng.main;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class ClassContactSearchWatcher implements TextWatcher {
    final ClassContactActivity activity;
    ClassContactSearchWatcher(ClassContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.adapter.getFilter().filter(s);
        if (s.length() > 0) {
            activity.clearSearch.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the icon's space in the layout while the box is empty.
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
