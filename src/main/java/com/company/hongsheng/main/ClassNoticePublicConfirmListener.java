/*
 * Joins the names of every class marked in the activity's selectedClasses array into a
 * comma-separated string, writes it to the class name label and dismisses the dialog; the item
 * click listener keeps that array up to date.
 */
package com.company.hongsheng.main;

import android.app.AlertDialog;
import android.view.View;

import com.company.hongsheng.fxt.util.DialogHelper;

/**
 * Writes the selected class names into the class name field and closes the dialog.
 */
class ClassNoticePublicConfirmListener implements View.OnClickListener {
    final ClassNoticePublicActivity activity;
    final AlertDialog dialog;

    ClassNoticePublicConfirmListener(ClassNoticePublicActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        StringBuilder check_class = new StringBuilder();
        // Index i of selectedClasses reads classList entry i, so the array must not be longer than
        // the list.
        for (int i = 0; i < activity.selectedClasses.length; i++) {
            if (activity.selectedClasses[i]) {
                check_class.append(activity.classList.get(i).getReal_class_name() + ",");
            }
        }
        // The trailing comma is cut off: selections A and C build "A,C," and then show "A,C"; no
        // selection clears the label.
        if (!check_class.toString().isEmpty()) {
            activity.class_name.setText(check_class.toString().substring(0, check_class.toString().length() - 1));
        } else {
            activity.class_name.setText("");
        }
        DialogHelper.dismissDialog(dialog);
    }
}
