/*
 * A Runnable that calls the main activity's loadData each time it runs, so the load can be posted
 * or scheduled.
 */
package com.company.hongsheng.main;

class MainLoadRunnable implements Runnable {

    final MainActivity activity;

    MainLoadRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity. loadData();
    }

}
