/*
 * Handles a click in the add-friend dialog by saving any typed text as the activity's request
 * message, showing a loading dialog, and then starting AddContactRunnable on a new thread.
 */
package com.company.hongsheng.main;

import android.content.DialogInterface;
import android.widget.EditText;

import com.company.hongsheng.fxt.util.AppUtils;

class AddFriendClickListener implements DialogInterface.OnClickListener {
    final AddFriendActivity addFriendActivity;
    final EditText editText;

    AddFriendClickListener(AddFriendActivity addFriendActivity, EditText editText) {
        this.addFriendActivity = addFriendActivity;
        this.editText = editText;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        // Empty input leaves the activity's current requestMessage as it is rather than
        // overwriting it.
        if (!this.editText.getText().toString().equals("")) {
            this.addFriendActivity.requestMessage = this.editText.getText().toString();
        }
        this.addFriendActivity.dialog = AppUtils.createLoadingDialog(this.addFriendActivity.activity, "正在请求中，请稍候...");
        this.addFriendActivity.dialog.show();
        new Thread(new AddContactRunnable(this)).start();
    }
}
