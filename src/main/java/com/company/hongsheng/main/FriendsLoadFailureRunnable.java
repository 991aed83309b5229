package com.company.hongsheng.main;

import android.view.View;

/**
 * Shows the panel's network-error text after the friends or their profiles could not be loaded.
 * The refresh button is hidden because nothing on this screen reloads the list.
 */
class FriendsLoadFailureRunnable implements Runnable {

    final FriendsActivity activity;

    FriendsLoadFailureRunnable(FriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refresh_btn.setVisibility(View.GONE);
        activity.no_network.setVisibility(View.VISIBLE);
    }
}
