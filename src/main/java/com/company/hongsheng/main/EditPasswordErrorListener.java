/*
 * Handles a failed edit-password request from Volley: it prints a fixed line to standard output
 * and closes the activity's submit dialog if it is showing, without finishing the screen, so the
 * form stays open for another attempt.
 */
package com.company.hongsheng.main;

import com.android.volley.VolleyError;

class EditPasswordErrorListener implements com.android.volley.Response.ErrorListener {

    final EditPasswordActivity activity;

    EditPasswordErrorListener(EditPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        System.out.println("sorry,Error");
        /*正在提交对话框消失*/
        if (activity.submitDialog.isShowing() && activity.submitDialog != null) {
            activity.submitDialog.dismiss();
        }
    }
}
