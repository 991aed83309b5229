/*
 * Keeps the tab bar and the title label in step with the pager. Selecting a page moves the tab to
 * match and rewrites the label from saved preferences; the scroll callbacks do nothing.
 */
package com.company.hongsheng.main;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.company.hongsheng.fxt.util.PrefsUtils;

class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity;

    MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
         activity.tab_layout.setCurrentTab(position);
        // Page 0 shows the saved org_name and makes the label clickable through the activity; page
        // 1 shows a label that is not clickable; page 2 hides it. Any other position leaves the
        // label as it was.
        switch (position) {
            case 0:
                activity.school_name_text.setText(PrefsUtils.getString(activity.context, "org_name"));
                activity.school_name_text.setOnClickListener(activity);
                activity.school_name_text.setVisibility(View.VISIBLE);
                break;
            case 1:
                // Example: a saved type of 1 shows the fixed class-management title, while any
                // other type, such as 2, shows real_class_name.
                if (PrefsUtils.getInt(activity.context, "type") == 1) {
                    activity.school_name_text.setText("班级管理");
                } else {
                    activity.school_name_text.setText(PrefsUtils.getString(activity.context, "real_class_name"));
                }
                // Removes the page 0 click handler so tapping the class title does nothing.
                activity.school_name_text.setOnClickListener(null);
                activity.school_name_text.setVisibility(View.VISIBLE);
                break;
            case 2:
                activity.school_name_text.setOnClickListener(null);
                activity. school_name_text.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
