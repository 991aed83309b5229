/*
 * Parses the staff class list response. When error is 0, Gson maps the whole body to
 * StaffClassBeans, its data becomes the activity's staffClasses, and a same-length classSelected
 * array starts all false. Any other error code leaves both fields as they were.
 */
package com.company.hongsheng.main;

import com.android.volley.Response;
import com.company.hongsheng.fxt.bean.StaffClassBeans;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

 class StaffClassListResponseListener implements Response.Listener<JSONObject>{
     final HomeworkPublicActivity activity;
     StaffClassListResponseListener(HomeworkPublicActivity activity) {
         this.activity = activity;
     }
     @Override
     public void onResponse(JSONObject response) {
         parseStaffClasses(response);
     }

     public void parseStaffClasses(JSONObject response) {
         System.out.println("response="+response.toString());
         try {
             // getInt throws JSONException when the error key is missing or not numeric. The
             // exception is printed, and the fields stay unchanged.
             if (response.getInt("error") == 0) {
                 Type type = new StaffClassBeansToken(this).getType();
                 StaffClassBeans staffClassBeans = new Gson().fromJson(response.toString(), type);

                 this.activity.staffClasses = staffClassBeans.getData();
                 this.activity.classSelected = new boolean[this.activity.staffClasses.size()];
                 for (int i = 0; i < this.activity.staffClasses.size(); i++) {
                     this.activity.classSelected[i] = false;
                 }
             }
         } catch (JSONException e) {
             e.printStackTrace();
         }
     }
 }
