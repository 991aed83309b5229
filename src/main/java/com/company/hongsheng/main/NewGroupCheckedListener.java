package com.company.hongsheng.main;

import android.widget.CompoundButton;

/**
 * Updates the permission hint whenever the public checkbox changes: the permission checkbox means
 * "join needs approval" for a public group and "members may invite" for a private one.
 */
class NewGroupCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final NewGroupActivity activity;

    NewGroupCheckedListener(NewGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.permissionTipText.setText(R.string.join_need_owner_approval);
        } else {
            activity. permissionTipText.setText(R.string.Open_group_members_invited);
        }
    }

}
