/*
 * Loads the class list for ClassNoticePublicActivity and resets the selection. On error code 0 it
 * parses the response into StaffClassBeans, stores its data as classList and builds
 * selectedClasses with one false flag per class. Any other code, or a JSONException, leaves both
 * fields unchanged and shows nothing.
 */
package com.company.hongsheng.main;

import com.android.volley.Response;
import com.company.hongsheng.fxt.bean.StaffClassBeans;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

class StaffClassListener implements Response.Listener<JSONObject> {
    final ClassNoticePublicActivity activity;

    StaffClassListener(ClassNoticePublicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleStaffClassResponse(response);
    }

    public void handleStaffClassResponse(JSONObject response) {
        System.out.println("response=" + response.toString());
        try {
            int code = response.getInt("error");
            if (code == 0) {

                Type type = new StaffClassListType(this).getType(); // 获取type

                StaffClassBeans results = (new Gson()).fromJson(
                        response.toString(), type); // 获取数据集合

                // On error or bad JSON, classList and selectedClasses keep their old values.
                activity.classList = results.getData();
                // selectedClasses is rebuilt to the size of classList, so index i of one always
                // matches index i of the other; an empty data list gives an empty array.
                activity.selectedClasses = new boolean[activity.classList.size()];
                for (int i = 0; i < activity.classList.size(); i++)
                    activity.selectedClasses[i] = false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
