package com.company.hongsheng.main;

import android.widget.Toast;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroupManager;
import com.hyphenate.exceptions.HyphenateException;

/**
 * One server call of the group details screen off the UI thread (fetch, rename, add members,
 * leave); the group is then read again from the server, and the screen is told on the main
 * thread, or shown the failure.
 */
class GroupDetailsTask implements Runnable {
    static final int FETCH = 0;
    static final int RENAME = 1;
    static final int ADD_MEMBERS = 2;
    static final int LEAVE = 3;

    final GroupDetailsActivity activity;
    final int action;
    final String name;
    final String[] members;

    GroupDetailsTask(GroupDetailsActivity activity, int action, String name, String[] members) {
        this.activity = activity;
        this.action = action;
        this.name = name;
        this.members = members;
    }

    @Override
    public void run() {
        EMGroupManager groupManager = EMClient.getInstance().groupManager();
        try {
            if (action == RENAME) {
                groupManager.changeGroupName(activity.groupId, name);
            } else if (action == ADD_MEMBERS) {
                groupManager.addUsersToGroup(activity.groupId, members);
            } else if (action == LEAVE) {
                groupManager.leaveGroup(activity.groupId);
            }
            if (action != LEAVE) {
                activity.group = groupManager.getGroupFromServer(activity.groupId);
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.onTaskDone(action);
                }
            });
        } catch (final HyphenateException e) {
            e.printStackTrace();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (activity.progressDialog != null) {
                        activity.progressDialog.dismiss();
                    }
                    Toast.makeText(activity, activity.getString(R.string.group_action_failed) + e.getMessage(),
                            Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
