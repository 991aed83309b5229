/*
 * Moves the pager to whichever tab the user picks; reselecting a tab does nothing. With the page
 * listener this keeps tabs and pages in step.
 */
package com.company.hongsheng.main;

import com.flyco.tablayout.listener.OnTabSelectListener;

class MainTabSelectListener implements OnTabSelectListener {
    final MainActivity activity;

    MainTabSelectListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelect(int position) {
         activity.mViewPager.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {
    }

}
