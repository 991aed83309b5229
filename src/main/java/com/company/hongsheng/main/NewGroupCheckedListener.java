package com.company.hongsheng.main;

import android.widget.CompoundButton;

/**
 * Updates the permission hint whenever the permission checkbox changes.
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
