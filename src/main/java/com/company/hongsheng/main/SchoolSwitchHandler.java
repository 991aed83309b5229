/*
 * Switches to a school picked from the list. msg.what is used as an index into the activity's
 * schoolList, so it must be within that list's bounds. After showing a loading dialog, it requests
 * staff classes when the school's type is 1 and student classes for any other type, passing the
 * matching id with the org id.
 */
package com.company.hongsheng.main;

import android.os.Handler;
import android.os.Message;

import com.company.hongsheng.fxt.util.AppUtils;

class SchoolSwitchHandler extends Handler {
    final SchoolListActivity schoolListActivity;

    SchoolSwitchHandler(SchoolListActivity schoolListActivity) {
        this.schoolListActivity = schoolListActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        this.schoolListActivity.selectedSchool = this.schoolListActivity.schoolList.get(msg.what);
        this.schoolListActivity.dialog = AppUtils.createLoadingDialog(this.schoolListActivity.activity, "正在切换中，请稍候...");
        this.schoolListActivity.dialog.show();
        if (this.schoolListActivity.selectedSchool.getType() == 1) {
            this.schoolListActivity.loadStaffClass(this.schoolListActivity.selectedSchool.getStaff_id(), this.schoolListActivity.selectedSchool.getOrg_id());
        } else {
            this.schoolListActivity.loadStudentClass(this.schoolListActivity.selectedSchool.getStudent_id(), this.schoolListActivity.selectedSchool.getOrg_id());
        }
    }
}
