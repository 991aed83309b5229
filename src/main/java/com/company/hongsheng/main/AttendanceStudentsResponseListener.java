/*
 * Handles the student-list response for AttendanceQueryActivity. A nonzero "error" shows the
 * server's "msg" in the no-network panel and hides the refresh button. A zero code parses the body
 * into StudentBeans through Gson, using the type from AttendanceStudentsTypeToken. Each student
 * then becomes a ContentValuesWithInfo row with pinyin sort keys, the rows are sorted, and an
 * AttendExpandableAdapter is put on the list. Every path, including a caught JSONException, ends
 * with hideLoading.
 */
package com.company.hongsheng.main;

import android.content.ContentValues;
import android.view.View;

import com.android.volley.Response;
import com.company.hongsheng.fxt.adapter.AttendExpandableAdapter;
import com.company.hongsheng.fxt.bean.ContentValuesWithInfo;
import com.company.hongsheng.fxt.bean.StudentBeans;
import com.company.hongsheng.fxt.util.PinyinComparator;
import com.company.hongsheng.fxt.util.PinyinUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class AttendanceStudentsResponseListener implements Response.Listener<JSONObject> {

    final AttendanceQueryActivity activity;

    AttendanceStudentsResponseListener(AttendanceQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }

    public void handleResponse(JSONObject response) {

        System.out.println("response=" + response.toString());

        try {
            // If "error" is missing, getInt throws JSONException, which skips the whole update and
            // goes straight to hideLoading.
            if (response.getInt("error") != 0) {
                activity.refresh_btn.setVisibility(View.GONE);
                activity.no_net_text.setVisibility(View.VISIBLE);
                activity.no_net_text.setText(response.getString("msg"));
                activity.no_network.setVisibility(View.VISIBLE);

            } else {
                AttendanceStudentsTypeToken typeToken = new AttendanceStudentsTypeToken(this);
                Type type = typeToken.getType();
                com.google.gson.Gson gson = new com.google.gson.Gson();
                StudentBeans studentBeans = gson.fromJson(response.toString(), type);

                activity.students = studentBeans.getData();

                ContentValues values;
                ContentValuesWithInfo cwi;
                // Built fresh on each response, so rows from an earlier load are dropped.
                activity.contentList = new ArrayList<>();
                for (int i = 0; i < activity.students.size(); i++) {
                    cwi = new ContentValuesWithInfo();
                    values = new ContentValues();
                    String pinyin = PinyinUtils.getPinyin(activity.students.get(i).getRealname());
                    // Takes the uppercased first pinyin letter; for example, pinyin "zhang" gives
                    // "Z". An empty name has none and goes under "#".
                    String sortString = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
                    values.put("type", 2);
                    values.put("id", activity.students.get(i).getStudent_id());
                    values.put("name", activity.students.get(i).getRealname());
                    values.put("number", activity.students.get(i).getStudent_num());
                    values.put("mobile", activity.students.get(i).getMobile());
                    values.put("photo_url", activity.students.get(i).getHeadimg_url());
                    values.put("grade_name", activity.students.get(i).getGrade_name());
                    values.put("class_name", activity.students.get(i).getClass_name());
                    values.put("birthday", activity.students.get(i).getBirthday());
                    values.put("PinYin", pinyin);
                    // 正则表达式，判断首字母是否是英文字母
                    if (sortString.matches("[A-Z]")) {
                        values.put("FirstPinYin", sortString);
                    } else {
                        values.put("FirstPinYin", "#");
                    }
                    cwi.setValues(values);
                    activity.contentList.add(cwi);
                }
                // Holds one entry per row, each null when created; its length always equals
                // contentList's size.
                activity.attendLists = new List[activity.contentList.size()];

                // 根据a-z进行排序源数据
                Collections.sort(activity.contentList, new PinyinComparator());
                activity.adapter = new AttendExpandableAdapter(activity, activity.contentList, activity.attendLists);
                activity.listView.setAdapter(activity.adapter);

                // The list and sidebar become visible only on the success path.
                activity.listView.setVisibility(View.VISIBLE);
                activity.sidebar.setVisibility(View.VISIBLE);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Runs after either branch and after a caught JSONException, so loading always ends.
        activity.hideLoading();
    }
}
