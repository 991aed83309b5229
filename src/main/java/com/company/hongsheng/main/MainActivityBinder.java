/*
 * Binds the main screen's toolbar, view pager, tab layout and school-name label to views by id,
 * and clears them on unbind. Each lookup is required, so all four ids must exist with matching
 * view types when the constructor runs. After unbind the fields and the stored target are null,
 * and a second unbind throws IllegalStateException.
 */
package com.company.hongsheng.main;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.flyco.tablayout.CommonTabLayout;

public class MainActivityBinder<T extends MainActivity> implements Unbinder {
    protected T target;

    public MainActivityBinder(T target, Finder finder, Object source) {
        this.target = target;

        target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mViewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.tab_layout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", CommonTabLayout.class);
        target.school_name_text = finder.findRequiredViewAsType(source, R.id.school_name_text, "field 'school_name_text'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mToolbar = null;
        target.mViewPager = null;
        target.tab_layout = null;
        target.school_name_text = null;

        this.target = null;
    }
}
