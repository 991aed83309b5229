/*
 * Sends a friend request through the chat SDK's contact manager, with the typed name as the target
 * and the activity's requestMessage as the note, then posts success or failure handling back with
 * runOnUiThread.
 */
package com.company.hongsheng.main;

import com.hyphenate.chat.EMClient;

class AddContactRunnable implements Runnable {
    final AddFriendClickListener clickListener;

    AddContactRunnable(AddFriendClickListener addFriendClickListener) {
        this.clickListener = addFriendClickListener;
    }

    @Override
    public void run() {
        try {
            EMClient.getInstance().contactManager().addContact(this.clickListener.addFriendActivity.nameEditText.getText().toString(), this.clickListener.addFriendActivity.requestMessage);
            this.clickListener.addFriendActivity.runOnUiThread(new AddContactSuccessRunnable(this));
        } catch (Exception e) {
            // Any exception lands here, not only SDK errors, and is handed on so its message can
            // be shown.
            this.clickListener.addFriendActivity.runOnUiThread(new AddContactFailureRunnable(this, e));
        }
    }
}
