/*
 * Handles the staff class-list response during login. A zero error code parses the response with
 * Gson into StaffClassBeans and stores its data list. A nonzero code stores a one-entry list
 * instead. Both paths then call enterStaffHome.
 */
package com.company.hongsheng.main;

import com.android.volley.Response;
import com.company.hongsheng.fxt.bean.StaffClassBean;
import com.company.hongsheng.fxt.bean.StaffClassBeans;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class StaffClassResponseListener implements Response.Listener<JSONObject> {

    final LoginActivity activity;

    StaffClassResponseListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleStaffClassResponse(response);
    }

    public void handleStaffClassResponse(JSONObject response) {
        System.out.println("response=" + response.toString());
        try {
            // A missing or non-integer "error" field throws JSONException, which is only printed,
            // and enterStaffHome is not called.
            int error = response.getInt("error");
            if (error != 0) {
                // On error the list holds a single entry with class id 0, staff-class id 0 and the
                // name "空".
                activity.staffClassList = new ArrayList<>();
                StaffClassBean staffClassBean = new StaffClassBean();
                staffClassBean.setReal_class_id(0);
                staffClassBean.setReal_class_name("空");
                staffClassBean.setStf_cls_id(0);
                activity.staffClassList.add(staffClassBean);
                activity.enterStaffHome();
            } else {
                Type type = new StaffClassTypeToken(this).getType();
                StaffClassBeans staffClassBeans = new Gson()
                        .fromJson(response.toString(), type);
                activity.staffClassList = staffClassBeans.getData();
                activity.enterStaffHome();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
