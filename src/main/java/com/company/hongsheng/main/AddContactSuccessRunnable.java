/*
 * Posted to the UI thread after addContact returns without throwing: it dismisses the activity's
 * progress dialog and shows a short toast of the send_successful string.
 */
package com.company.hongsheng.main;

import android.widget.Toast;

class AddContactSuccessRunnable implements Runnable {
    final AddContactRunnable contactRunnable;

    AddContactSuccessRunnable(AddContactRunnable addContactRunnable) {
        this.contactRunnable = addContactRunnable;
    }

    @Override
    public void run() {
        this.contactRunnable.clickListener.addFriendActivity.dialog.dismiss();
        Toast.makeText(this.contactRunnable.clickListener.addFriendActivity.getApplicationContext(), this.contactRunnable.clickListener.addFriendActivity.getResources().getString(R.string.send_successful), Toast.LENGTH_SHORT).show();
    }
}
