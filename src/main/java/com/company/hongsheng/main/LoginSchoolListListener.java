/*
 * Handles the login step that returns the user's schools. A nonzero error code shows the server's
 * msg and closes the progress dialog. A zero code parses the whole response with Gson into
 * SchoolListBeans, stores its data list on the login activity and passes the first school's ids to
 * the staff or student class loader.
 */
package com.company.hongsheng.main;

import android.widget.Toast;

import com.android.volley.Response;
import com.company.hongsheng.fxt.bean.SchoolListBeans;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Volley listener for the signing-in user's school list; on success it picks the first school entry
 * and chains the matching class-list request.
 */
class LoginSchoolListListener implements Response.Listener<JSONObject> {

    /**
     * Login screen whose schoolList and progressDialog this listener writes and closes, and whose
     * class loaders it calls.
     */
    final LoginActivity activity;

    LoginSchoolListListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleSchoolListResponse(response);
    }

    public void handleSchoolListResponse(JSONObject response) {
        System.out.println("response=" + response.toString());
        try {
            // A missing or non-integer "error" field throws JSONException, which is only printed,
            // so neither branch runs.
            int error = response.getInt("error");
            if (error != 0) {
                //登录失败
                Toast.makeText(activity.activity, response.getString("msg"), Toast.LENGTH_SHORT)
                        .show();
                // The null and isShowing checks let this run whether or not a dialog was ever
                // created or is still open.
                if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
            } else {
                //登录成功
                Type type = new LoginSchoolListTypeToken(this).getType();
                SchoolListBeans schoolListBean = new Gson().fromJson(response.toString(), type);
                //保存当前用户的schoollist信息
                activity.schoolList = schoolListBean.getData();
                // Only the first school is used; with none the login ends here. Type 1 loads
                // staff classes, anything else student classes.
                if (activity.schoolList == null || activity.schoolList.isEmpty()) {
                    Toast.makeText(activity.activity, "该用户没有关联学校", Toast.LENGTH_SHORT).show();
                    // Unlike the error branch, this dismiss has no null check, so it needs the
                    // progress dialog to exist.
                    activity.progressDialog.dismiss();
                } else if (activity.schoolList.get(0).getType() == 1) {
                   activity. loadStaffClasses(activity.schoolList.get(0).getStaff_id(),
                            activity.schoolList.get(0).getOrg_id());
                } else {
                    // Example: a first entry of type 2 lands here with its student_id and org_id.
                    activity. loadStudentClasses(activity.schoolList.get(0).getStudent_id(),
                            activity.schoolList.get(0).getOrg_id());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
