/*
 * Applies a subject chosen in the filter dialog: it records the clicked position and that
 * subject's id on the activity, closes the dialog, and starts a refresh with the swipe indicator
 * shown.
 */
package com.company.hongsheng.main;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.company.hongsheng.fxt.util.DialogHelper;

class SubjectItemClickListener implements AdapterView.OnItemClickListener {
    final ClassListGradeActivity activity;
    final AlertDialog dialog;

    SubjectItemClickListener(ClassListGradeActivity activity,
                             AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        activity.selectedIndex = position;

        // The position indexes subjects directly, so the dialog must list it in the same order,
        // "全部" at 0.
        activity.selectedSubjectId = activity.subjects.get(position)
                .getSubject_id();

        DialogHelper.dismissDialog(dialog);

        // The indicator is switched on by hand because onRefresh is called directly here, not by a
        // swipe gesture.
        activity.mSwipeLayout.setRefreshing(true);

        activity.onRefresh();
    }
}
