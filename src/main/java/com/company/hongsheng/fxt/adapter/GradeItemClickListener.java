/*
 * Opens ClassListGradeDetailActivity for the grade row at the position captured when GradeAdapter
 * bound it. It passes that row's exam_id and subject_id, plus the adapter's realClassIds, which is
 * the same for every row.
 */
package com.company.hongsheng.fxt.adapter;

import android.content.Intent;
import android.view.View;

import com.company.hongsheng.main.ClassListGradeDetailActivity;

class GradeItemClickListener implements View.OnClickListener {

    final GradeAdapter adapter;
    final int position;

    GradeItemClickListener(GradeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, ClassListGradeDetailActivity.class);
        intent.putExtra("exam_id", adapter.grades.get(position).getExam_id());
        intent.putExtra("subject_id", adapter.grades.get(position).getSubject_id());
        intent.putExtra("real_class_ids", adapter.realClassIds);
        adapter.activity.startActivity(intent);
    }
}
