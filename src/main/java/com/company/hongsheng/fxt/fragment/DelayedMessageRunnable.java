/*
 * Sleeps two seconds on whatever thread runs it, then sends the stored what code to HomeFragment's
 * mainHandler. An interrupt during the sleep skips the message.
 */
package com.company.hongsheng.fxt.fragment;

class DelayedMessageRunnable implements Runnable {
    final HomeFragment fragment;
    final int what;

    DelayedMessageRunnable(HomeFragment fragment, int what) {
        this.fragment = fragment;
        this.what = what;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(2000);
            fragment.mainHandler.sendEmptyMessage(this.what);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
