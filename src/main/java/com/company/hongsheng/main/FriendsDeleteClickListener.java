/*
 * Runs when the delete button of the friend-removal dialog is pressed. It asks the activity to
 * delete the selected user, then removes that user's stored friend messages through
 * FriendMessageDao.
 */
package com.company.hongsheng.main;

import android.content.DialogInterface;

import com.company.hongsheng.fxt.database.FriendMessageDao;

class FriendsDeleteClickListener implements DialogInterface.OnClickListener {

    final FriendsItemLongClickListener parent;

    FriendsDeleteClickListener(FriendsItemLongClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The long-click listener sets selectedUser before the dialog opens, so it names the row
        // that was pressed.
        parent.activity.deleteFriend(parent.activity.selectedUser);

        FriendMessageDao messageDao = new FriendMessageDao(parent.activity.context);
        // This runs straight after deleteFriend is called, not after the server confirms the
        // removal.
        messageDao.deleteByUsername(parent.activity.selectedUser.getUsername());
    }
}
