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
        // Rows are the sorted contacts; the tapped row's username is the student's user id, which
        // finds the student whose id goes out under the extra key "student_id".
        String userId = this.studentListActivity.contacts.get(position).getUsername();
        for (StudentBean student : this.studentListActivity.students) {
            if (userId.equals("" + student.getUser_id())) {
                intent.putExtra("student_id", student.getStudent_id());
            }
        }
        this.studentListActivity.startActivity(intent);
    }
}
