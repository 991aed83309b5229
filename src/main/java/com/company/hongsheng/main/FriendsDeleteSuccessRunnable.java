/*
 * Applies a completed friend deletion to the screen on the UI thread. It closes the progress
 * dialog, removes the user from the activity's username and contact lists, refreshes the adapter
 * and toasts success.
 */
package com.company.hongsheng.main;

import android.view.View;
import android.widget.Toast;

class FriendsDeleteSuccessRunnable implements Runnable {

    final FriendsDeleteRunnable task;

    FriendsDeleteSuccessRunnable(FriendsDeleteRunnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.dialog.dismiss();
        task.activity.usernames.remove(task.user.getUsername());
        task.activity.contactList.remove(task.user);
        task.activity.adapter.notifyDataSetChanged();
        Toast.makeText(task.activity.context, "好友删除成功", Toast.LENGTH_LONG).show();
        // When the last friend is gone, the search box is disabled and the no-network panel is
        // reused, without its refresh button, to show the no-friends text.
        if (task.activity.contactList.isEmpty()) {
            task.activity.query.setEnabled(false);
            
            task.activity.refresh_btn.setVisibility(View.GONE);
            task.activity.no_net_text.setVisibility(View.VISIBLE);
            task.activity.no_net_text.setText("暂无好友");
            task.activity.no_network.setVisibility(View.VISIBLE);
        }
    }
}
