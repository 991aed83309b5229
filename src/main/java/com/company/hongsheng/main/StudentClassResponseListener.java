/*
 * Handles the student class-list response during login. A zero error code parses the response with
 * Gson into StudentClassBeans and stores its data list. A nonzero code stores a one-entry list
 * instead. Both paths then call enterStudentHome.
 */
package com.company.hongsheng.main;

import com.android.volley.Response;
import com.company.hongsheng.fxt.bean.StudentClassBean;
import com.company.hongsheng.fxt.bean.StudentClassBeans;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class StudentClassResponseListener implements Response.Listener<JSONObject> {

    final LoginActivity activity;

    StudentClassResponseListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleStudentClassResponse(response);
    }

    public void handleStudentClassResponse(JSONObject response) {
        System.out.println("response=" + response.toString());
        try {
            // A missing or non-integer "error" field throws JSONException, which is only printed,
            // and enterStudentHome is not called.
            int error = response.getInt("error");
            if (error != 0) {
                // On error the list holds a single entry with class id 0, student-class id 0 and
                // the name "空".
                activity.studentClassList = new ArrayList<>();
                StudentClassBean studentClassBean = new StudentClassBean();
                studentClassBean.setReal_class_id(0);
                studentClassBean.setReal_class_name("空");
                studentClassBean.setStu_cls_id(0);
                activity.studentClassList.add(studentClassBean);
                activity.enterStudentHome();
            } else {
                Type type = new StudentClassTypeToken(this).getType();
                StudentClassBeans studentClassBeans = new Gson()
                        .fromJson(response.toString(), type);
                activity.studentClassList = studentClassBeans.getData();
                activity.enterStudentHome();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
