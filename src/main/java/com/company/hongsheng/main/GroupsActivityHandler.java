/*
 * Receives the joined-groups load result on the looper of the thread that created it. It stops the
 * refresh spinner for every message. Then what 0 refreshes the list and what 1 shows a failure
 * toast; JoinedGroupsLoadThread sends these codes.
 */
package com.company.hongsheng.main;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

 class GroupsActivityHandler extends Handler{
    final GroupsActivity activity;
    GroupsActivityHandler(GroupsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.swipeRefreshLayout.setRefreshing(false);
        switch (msg.what) {
            default:
                break;
            case 0:
                activity.refresh();
                break;
            case 1:
                Toast.makeText(activity, R.string.Failed_to_get_group_chat_information, Toast.LENGTH_LONG).show();
                break;
        }
    }
}
