/*
 * On a failed student list request, only the loading view is hidden; this listener shows no
 * message or retry view.
 */
package com.company.hongsheng.main;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class StudentListErrorListener implements Response.ErrorListener {
    final StudentListActivity studentListActivity;

    StudentListErrorListener(StudentListActivity studentListActivity) {
        this.studentListActivity = studentListActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        this.studentListActivity.hideLoading();
    }
}
