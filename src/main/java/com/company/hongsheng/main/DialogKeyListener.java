/*
 * Lets the back key close the given AlertDialog: onKey dismisses it through DialogHelper on the
 * first press of back and reports the event as consumed.
 */
package com.company.hongsheng.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.company.hongsheng.fxt.util.DialogHelper;

class DialogKeyListener implements DialogInterface.OnKeyListener {
    final ClassListGradeActivity activity;
    final AlertDialog dialog;

    DialogKeyListener(ClassListGradeActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        boolean ok = false;

        // Repeat 0 ignores held-key repeats, and unmatched keys return false for default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0) {
            // The dialog dismissed is the one passed to the constructor, not the dialogInterface
            // argument, so this listener belongs on that same dialog.
            DialogHelper.dismissDialog(dialog);
            ok = true;
        }

        return ok;
    }
}
