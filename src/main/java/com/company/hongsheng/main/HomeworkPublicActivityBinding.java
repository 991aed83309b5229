/*
 * Binds the views of the homework publish screen (toolbar, recycler view, class name bar and text,
 * title and content inputs) to the activity's fields, and clears them again. The constructor fills
 * the fields and unbind sets them to null, and each binding can be unbound only once.
 */
package com.company.hongsheng.main;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class HomeworkPublicActivityBinding<T extends HomeworkPublicActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup throws if the id is missing from the layout or the view has another type. The
     * quoted field name is put into that error message.
     */
    public HomeworkPublicActivityBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.class_name_bar = finder.findRequiredViewAsType(source, R.id.class_name_bar, "field 'class_name_bar'", RelativeLayout.class);
        target.class_name = finder.findRequiredViewAsType(source, R.id.class_name, "field 'class_name'", TextView.class);
        target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", EditText.class);
        target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mToolbar = null;
        target.recyclerView = null;
        target.class_name_bar = null;
        target.class_name = null;
        target.title = null;
        target.content = null;

        // Dropping the reference releases the activity and marks this binding as used.
        this.target = null;
    }
}
