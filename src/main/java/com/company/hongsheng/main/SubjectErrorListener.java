package com.company.hongsheng.main;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Subject list failures are only logged; subjects keeps its old value, which may be null.
 */
class SubjectErrorListener implements Response.ErrorListener {
    final ClassListGradeActivity activity;

    SubjectErrorListener(ClassListGradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        System.out.println("response=" + error.getMessage());
        activity.hideLoading();
    }
}
