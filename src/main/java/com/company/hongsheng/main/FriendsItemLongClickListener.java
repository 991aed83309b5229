/*
 * Starts friend removal on a long press. It records the pressed row's user as the activity's
 * selected user and opens a confirmation dialog: the delete button runs
 * FriendsDeleteClickListener, and the cancel button just closes the dialog.
 */
package com.company.hongsheng.main;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.hyphenate.easeui.domain.EaseUser;

class FriendsItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final FriendsActivity activity;

    FriendsItemLongClickListener(FriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The user is read from the list view's item at that position, so it is the user the
        // adapter shows in that row.
        activity.selectedUser = (EaseUser) activity.listView.getItemAtPosition(position);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);

        builder.setTitle("提示");
        builder.setMessage("是否删除该好友");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("删除", new FriendsDeleteClickListener(this));
        builder.show();
        // Consumed, so the release does not also open a chat behind the dialog.
        return true;
    }
}
