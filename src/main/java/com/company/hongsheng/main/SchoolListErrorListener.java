/*
 * On a failed school list request, prints the error message and calls the activity's
 * updateViewState, leaving the list and its adapters untouched.
 */
package com.company.hongsheng.main;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SchoolListErrorListener implements Response.ErrorListener {
    final SchoolListActivity schoolListActivity;

    SchoolListErrorListener(SchoolListActivity schoolListActivity) {
        this.schoolListActivity = schoolListActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        System.out.println("response=" + volleyError.getMessage());
        this.schoolListActivity.updateViewState();
    }
}
