/*
 * On a tap of the view it is attached to, clears the friends search box's editable text in place.
 */
package com.company.hongsheng.main;

import android.view.View;

class FriendsClearSearchListener implements View.OnClickListener {

    final FriendsActivity activity;

    FriendsClearSearchListener(FriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.query.getText().clear();

    }
}
