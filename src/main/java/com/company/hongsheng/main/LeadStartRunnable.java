/*
 * Runnable that starts the launch screen's automatic login when run.
 */
package com.company.hongsheng.main;

class LeadStartRunnable implements Runnable {
    final LeadActivity activity;

    LeadStartRunnable(LeadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.autoLogin();
    }
}
