package com.company.hongsheng.fxt.util;

import android.app.AlertDialog;

public class DialogHelper {

    /**
     * Closes the dialog if it is up; a null or already closed dialog is left alone.
     */
    public static void dismissDialog(AlertDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
