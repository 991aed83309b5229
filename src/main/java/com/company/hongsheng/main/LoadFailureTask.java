/*
 * Runnable that reports a failed public-groups load by clearing the activity's isLoading flag
 * through the fetch runnable and showing a short toast asking the user to check the network.
 */
package com.company.hongsheng.main;

import android.widget.Toast;

class LoadFailureTask implements Runnable {
    final PublicGroupsFetchRunnable fetchRunnable;

    LoadFailureTask(PublicGroupsFetchRunnable publicGroupsFetchRunnable) {
        this.fetchRunnable = publicGroupsFetchRunnable;
    }

    @Override
    public void run() {
        this.fetchRunnable.activity.isLoading = false;
        Toast.makeText(this.fetchRunnable.activity, "load failed, please check your network or try it later", Toast.LENGTH_SHORT).show();
    }
}
