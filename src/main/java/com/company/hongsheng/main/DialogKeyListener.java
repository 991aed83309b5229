package com.company.hongsheng.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.company.hongsheng.fxt.util.DialogHelper;

/**
 * Closes the dialog on the first press of the back key and consumes that event.
 */
class DialogKeyListener implements DialogInterface.OnKeyListener {
    final ClassListGradeActivity activity;
    final AlertDialog dialog;

    DialogKeyListener(ClassListGradeActivity activity, AlertDialog alertdialog) {
        this.activity = activity;
        dialog = alertdialog;
    }

    @Override
    public boolean onKey(DialogInterface dialoginterface, int i, KeyEvent keyevent) {
        boolean ok = false;

        // Repeat 0 ignores held-key repeats, and unmatched keys return false for default handling.
        if (keyevent.getKeyCode() == KeyEvent.KEYCODE_BACK && keyevent.getAction() == KeyEvent.ACTION_DOWN
                && keyevent.getRepeatCount() == 0) {
            DialogHelper.dismissDialog(dialog);
            ok = true;
        }

        return ok;
    }
}
