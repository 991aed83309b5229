/*
 * Dismisses the dialog it was built with on a back key press and consumes that event; every other
 * key event is left to the dialog's own handling.
 */
package com.company.hongsheng.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.company.hongsheng.fxt.util.DialogHelper;

/**
 * Closes the dialog when the back key is pressed.
 */
class ClassNoticePublicKeyListener implements DialogInterface.OnKeyListener {
    final ClassNoticePublicActivity activity;
    final AlertDialog dialog;

    ClassNoticePublicKeyListener(ClassNoticePublicActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // Only the first ACTION_DOWN of the back key passes; key-up and auto-repeat events return
        // false, so a held key triggers one dismissal from here.
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK
                || event.getAction() != KeyEvent.ACTION_DOWN
                || event.getRepeatCount() != 0) {
            return false;
        }
        DialogHelper.dismissDialog(dialog);
        return true;
    }
}
