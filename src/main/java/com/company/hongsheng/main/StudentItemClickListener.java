package com.company.hongsheng.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.company.hongsheng.fxt.bean.StudentBean;

/**
 * Opens GradesClassActivity for the tapped row.
 */
class StudentItemClickListener implements AdapterView.OnItemClickListener {
    final StudentListActivity studentListActivity;

    StudentItemClickListener(StudentListActivity studentListActivity) {
        this.studentListActivity = studentListActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(this.studentListActivity.activity, GradesClassActivity.class);
        // The chosen student's id goes out under the extra key "student_id", read from the
        // students list at the tapped position.
        intent.putExtra("student_id", ((StudentBean) this.studentListActivity.students.get(position)).getStudent_id());
        this.studentListActivity.startActivity(intent);
    }
}
