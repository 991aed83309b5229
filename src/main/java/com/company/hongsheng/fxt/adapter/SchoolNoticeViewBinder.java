/*
 * Binds a school-notice view holder's five fields to views found by id through Butter Knife's
 * Finder, and clears them again on unbind.
 */
package com.company.hongsheng.fxt.adapter;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.company.hongsheng.main.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class SchoolNoticeViewBinder<T extends SchoolNoticeAdapter.SchoolNoticeViewHolder> implements Unbinder {
    protected T viewHolder;

    public SchoolNoticeViewBinder(T viewHolder, Finder finder, Object object) {
        this.viewHolder = viewHolder;
        // Each lookup requires the view to exist with the given type; the quoted string names the
        // field in the error raised when it does not.
        viewHolder.mView = finder.findRequiredViewAsType(object, R.id.view, "field 'mView'", LinearLayout.class);
        viewHolder.no_network = finder.findRequiredViewAsType(object, R.id.no_network, "field 'no_network'", RelativeLayout.class);
        viewHolder.title = finder.findRequiredViewAsType(object, R.id.title, "field 'title'", TextView.class);
        viewHolder.content = finder.findRequiredViewAsType(object, R.id.content, "field 'content'", TextView.class);
        viewHolder.img = finder.findRequiredViewAsType(object, R.id.img, "field 'img'", SimpleDraweeView.class);
    }

    @Override
    public void unbind() {
        T viewHolder = this.viewHolder;
        // A second unbind throws, because the holder reference is dropped at the end of the first
        // call.
        if (viewHolder == null) throw new IllegalStateException("Bindings already cleared.");
            viewHolder.mView = null;
            viewHolder.no_network = null;
            viewHolder.title = null;
            viewHolder.content = null;
            viewHolder.img = null;
        this.viewHolder = null;
    }
}
