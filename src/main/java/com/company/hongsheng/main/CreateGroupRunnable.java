/*
 * Creates a chat group from the new-group form off the UI thread and reports back on it. It reads
 * the name, description and checkbox states from the activity and the member ids from the intent,
 * builds the group options, calls the group manager, then posts either the success or the error
 * runnable to the UI thread.
 */
package com.company.hongsheng.main;

import android.content.Intent;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroupManager;
import com.hyphenate.exceptions.HyphenateException;

class CreateGroupRunnable implements Runnable {

    final NewGroupActivity activity;
    final Intent intent;
    final String failureMessage;

    CreateGroupRunnable(NewGroupActivity activity, Intent intent, String failureMessage) {
        this.activity = activity;
        this.intent = intent;
        this.failureMessage = failureMessage;
    }

    @Override
    public void run() {
        String groupName = activity.groupNameEditText.getText().toString().trim();
        String description = activity. introductionEditText.getText().toString();
        // getStringArrayExtra gives null when the "newmembers" extra is absent.
        final String[] members = intent.getStringArrayExtra("newmembers");
        try {
            EMGroupManager.EMGroupOptions option = new EMGroupManager.EMGroupOptions();
            option.maxUsers = 200;
            String reason = activity.getString(R.string.invite_join_group);
            // The invite reason is the current user id, then the localized invite text, then the
            // trimmed group name.
            reason = EMClient.getInstance().getCurrentUser() + reason + groupName;
            // The public checkbox picks a public or private style; the permission checkbox then
            // means approval is needed for public groups, or that members may invite for private
            // ones.
            if (activity. publicCheckBox.isChecked()) {
                option.style = activity.permissionCheckBox.isChecked() ? EMGroupManager.EMGroupStyle.EMGroupStylePublicJoinNeedApproval
                        : EMGroupManager.EMGroupStyle.EMGroupStylePublicOpenJoin;
            } else {
                option.style = activity.permissionCheckBox.isChecked() ? EMGroupManager.EMGroupStyle.EMGroupStylePrivateMemberCanInvite
                        : EMGroupManager.EMGroupStyle.EMGroupStylePrivateOnlyOwnerInvite;
            }
            // A blocking server call; the progress dialog and finish are left to the runnables
            // posted through runOnUiThread.
            EMClient.getInstance().groupManager().createGroup(groupName, description, members, reason, option);
            activity.  runOnUiThread(new CreateGroupSuccessRunnable(this));
        } catch (final HyphenateException e) {
            activity.  runOnUiThread(new CreateGroupErrorRunnable(this, e));
        }
    }

}
