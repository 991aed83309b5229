/*
 * Holds the adapter and a row position, and reads the adapter's context, studentId and subjectList
 * only when tapped.
 */
package com.company.hongsheng.fxt.adapter;

import android.content.Intent;
import android.view.View;

import com.company.hongsheng.main.GradesClassDetailActivity;

/**
 * Opens the paged scores of the tapped subject for the student the adapter was built with.
 */
class GradesClassItemClickListener implements View.OnClickListener {

    final GradesClassAdapter adapter;
    final int position;

    GradesClassItemClickListener(GradesClassAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, GradesClassDetailActivity.class);
        intent.putExtra("student_id", adapter.studentId);
        // The position indexes subjectList at click time, so that list must still have an entry
        // there.
        intent.putExtra("subject_id", adapter.subjectList.get(position).getSubject_id());
        intent.putExtra("subject_name", adapter.subjectList.get(position).getSubject_name());
        adapter.context.startActivity(intent);
    }
}
