/*
 * Opens the group detail screen for a tapped public group, passing the adapter's item at that
 * position as the "groupinfo" extra.
 */
package com.company.hongsheng.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class PublicGroupItemClickListener implements AdapterView.OnItemClickListener {

    final PublicGroupsActivity activity;

    PublicGroupItemClickListener(PublicGroupsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast needs each adapter item to be Serializable, or a ClassCastException is thrown
        // here.
        activity.startActivity(new Intent(activity, GroupSimpleDetailActivity.class).putExtra("groupinfo",
                (Serializable) activity.adapter.getItem(position)));
    }

}
