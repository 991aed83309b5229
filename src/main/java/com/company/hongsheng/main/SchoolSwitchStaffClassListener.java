/*
 * Handles the staff class response for a selected school. A nonzero error dismisses the loading
 * dialog if it is showing and replaces the list with the no-network panel carrying the server's
 * msg. Error 0 parses the body into StaffClassBeans, stores its data as staffClasses, and calls
 * saveStaffSelection.
 */
package com.company.hongsheng.main;

import android.view.View;

import com.android.volley.Response;
import com.company.hongsheng.fxt.bean.StaffClassBeans;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class SchoolSwitchStaffClassListener implements Response.Listener<JSONObject> {
    final SchoolListActivity schoolListActivity;

    SchoolSwitchStaffClassListener(SchoolListActivity schoolListActivity) {
        this.schoolListActivity = schoolListActivity;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }

    public void handleResponse(JSONObject response) {
        System.out.println("response=" + response.toString());
        try {
            if (response.getInt("error") != 0) {
                // The dialog is dismissed here only on a server error; on success it is still
                // showing when saveStaffSelection is called.
                if (!(this.schoolListActivity.dialog == null || !this.schoolListActivity.dialog.isShowing())) {
                    this.schoolListActivity.dialog.dismiss();
                }
                this.schoolListActivity.mSwipeLayout.setVisibility(View.GONE);
                this.schoolListActivity.refresh_btn.setVisibility(View.GONE);
                this.schoolListActivity.no_net_text.setVisibility(View.VISIBLE);
                this.schoolListActivity.no_net_text.setText(response.getString("msg"));
                this.schoolListActivity.no_network.setVisibility(View.VISIBLE);
                return;
            }
            // staffClasses must be assigned before saveStaffSelection runs, since that call
            // follows directly on the activity.
            this.schoolListActivity.staffClasses = ((StaffClassBeans) new Gson().fromJson(response.toString(), new SchoolSwitchStaffClassTypeToken(this).getType())).getData();
            this.schoolListActivity.saveStaffSelection();
        } catch (JSONException e) {
            // A missing error or msg field ends here: the panel is not shown and
            // saveStaffSelection is not reached.
            e.printStackTrace();
        }
    }
}
