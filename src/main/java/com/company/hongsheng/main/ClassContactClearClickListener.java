/*
 * Empties the contact search box in place when its clear icon is tapped, which fires the box's
 * text watchers like any other edit.
 */
package com.company.hongsheng.main;

import android.view.View;

class ClassContactClearClickListener implements View.OnClickListener {
    final ClassContactActivity activity;
    ClassContactClearClickListener(ClassContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.query.getText().clear();
    }
}
