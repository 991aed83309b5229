package com.company.hongsheng.main;

import android.widget.CheckBox;
import android.widget.CompoundButton;

/**
 * Keeps the adapter's per-row checked flags in step with the row's checkbox, keeping existing
 * group members locked on.
 */
class ContactCheckChangeListener implements CompoundButton.OnCheckedChangeListener{
    final GroupPickContactsActivity.GroupPickContactsAdapter adapter;
    final String username;
    final CheckBox checkBox;
    final int position;
    ContactCheckChangeListener(GroupPickContactsActivity.GroupPickContactsAdapter groupPickContactsAdapter, String username, CheckBox checkBox, int position) {
        this.adapter = groupPickContactsAdapter;
        this.username = username;
        this.checkBox = checkBox;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // existing members always stay checked
        if(adapter.activity.existingMembers.contains(username)){
            // Re-checking the box from inside its own listener triggers this listener again, this
            // time with true.
            checkBox.setChecked(true);
            isChecked = true;
        }
        // position indexes checkedRows, so the array must be at least as long as the adapter's
        // item count.
        adapter.checkedRows[position] = isChecked;
    }
}
