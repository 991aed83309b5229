/*
 * Shows the no-friends state on the UI thread when the server returns no contacts. It reuses the
 * no-network panel, hides its refresh button and sets the no-friends text.
 */
package com.company.hongsheng.main;

import android.view.View;

class FriendsEmptyRunnable implements Runnable {

    final FriendsLoadRunnable parent;

    FriendsEmptyRunnable(FriendsLoadRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.refresh_btn.setVisibility(View.GONE);
        parent.activity.no_net_text.setVisibility(View.VISIBLE);
        parent.activity.no_net_text.setText("暂无好友");
        parent.activity.no_network.setVisibility(View.VISIBLE);
    }
}
