/*
 * Flips the tapped class between selected and unselected, keeping the item's own flag and the
 * activity's selectedClasses array in step, then redraws the list.
 */
package com.company.hongsheng.main;

import android.view.View;
import android.widget.AdapterView;

/**
 * Toggles a class selection.
 */
class ClassNoticePublicItemClickListener implements AdapterView.OnItemClickListener {
    final ClassNoticePublicActivity activity;

    ClassNoticePublicItemClickListener(ClassNoticePublicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position indexes both classList and selectedClasses, so the two must have the same
        // length and order.
        if (activity.classList.get(position).iselected()) {
            activity.classList.get(position).setIselected(false);
            activity.selectedClasses[position] = false;
        } else {
            activity.classList.get(position).setIselected(true);
            activity.selectedClasses[position] = true;
        }
        activity.classAdapter.notifyDataSetChanged();
    }
}
