/*
 * Key listener for a dialog on the homework publish screen that closes the dialog when back is
 * pressed.
 */
package com.company.hongsheng.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.company.hongsheng.fxt.util.DialogHelper;

class BackKeyDismissListener implements DialogInterface.OnKeyListener {
    final HomeworkPublicActivity activity;
    final AlertDialog dialog;

    BackKeyDismissListener(HomeworkPublicActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Acts on the AlertDialog given at construction, not on the dialog argument. The repeat-count
     * check ignores auto-repeat events from a held key, and any other key returns false so the
     * dialog handles it as usual.
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean result = false;
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)
                && (event.getAction() == KeyEvent.ACTION_DOWN) && (event.getRepeatCount() == 0)) {
            // Dismiss on the first press of the back key
            DialogHelper.dismissDialog(this.dialog);
            // Returning true consumes the event, so the dialog's own back handling does not also
            // run.
            result = true;
        }

        return result;
    }

}
