package com.company.hongsheng.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.company.hongsheng.fxt.fragment.AccountFragment;
import com.company.hongsheng.fxt.fragment.HomeFragment;
import com.company.hongsheng.fxt.fragment.QueryFragment;

/**
 * The main screen's three pages. notifyDataSetChanged makes them anew (POSITION_NONE), so after a
 * school switch each page loads for the new school.
 */
class MainPagerAdapter extends FragmentStatePagerAdapter {
    final MainActivity activity;

    MainPagerAdapter(MainActivity activity) {
        super(activity.getSupportFragmentManager());
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                activity.homeFragment = HomeFragment.newInstance("");
                return activity.homeFragment;
            case 1:
                return QueryFragment.newInstance("");
            default:
                return AccountFragment.newInstance("");
        }
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
