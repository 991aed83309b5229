/*
 * Parses the subject list response into the activity's subjects and puts an extra entry with id -1
 * and the name 全部 in front of the server's subjects. Loading is hidden on every path.
 */
package com.company.hongsheng.main;

import com.android.volley.Response;
import com.company.hongsheng.fxt.bean.SubjectBean;
import com.company.hongsheng.fxt.bean.SubjectBeans;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the subject filter list; on failure it changes no view, so the old subjects list stays.
 */
class SubjectListListener implements Response.Listener<JSONObject> {
    final ClassListGradeActivity activity;

    SubjectListListener(ClassListGradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleSubjectResponse(response);
    }

    // 获取科目列表回调方法实现
    public void handleSubjectResponse(JSONObject response) {
        System.out.println("response=" + response.toString());

        try {
            int code = response.getInt("error");

            if (code == 0) {

                Type type = new SubjectListType(this).getType(); // 获取type

                SubjectBeans results = (new Gson()).fromJson(
                        response.toString(), type); // 获取数据集合

                activity.subjects = results.getData();

                SubjectBean subjectbean = new SubjectBean();
                subjectbean.setSubject_name("全部");
                // SubjectItemClickListener copies this -1 into selectedSubjectId when position 0
                // is clicked.
                subjectbean.setSubject_id(-1);
                // Inserting at 0 shifts every server subject up by one, so a subject at index 2 of
                // the server data sits at position 3 in subjects.
                activity.subjects.add(0, subjectbean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        activity.hideLoading();
    }
}
