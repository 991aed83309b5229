/*
 * Runs on the UI thread after the addContact call in AddContactRunnable throws. It closes the
 * activity's progress dialog and shows a short toast of the failure string resource followed by
 * the exception message.
 */
package com.company.hongsheng.main;

import android.widget.Toast;

class AddContactFailureRunnable implements Runnable {
    final Exception exception;
    final AddContactRunnable contactRunnable;

    AddContactFailureRunnable(AddContactRunnable addContactRunnable, Exception exception) {
        this.contactRunnable = addContactRunnable;
        this.exception = exception;
    }

    @Override
    public void run() {
        this.contactRunnable.clickListener.addFriendActivity.dialog.dismiss();
        // The message is concatenated as is, so an exception with a null message shows the text
        // "null" after the resource string.
        Toast.makeText(this.contactRunnable.clickListener.addFriendActivity.getApplicationContext(), this.contactRunnable.clickListener.addFriendActivity.getResources().getString(R.string.Request_add_buddy_failure) + this.exception.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
