/*
 * Builds the student contact list from the class contact screen's student response. A non-zero
 * error disables search and shows the server's msg in the no-network panel. Zero makes Gson parse
 * StudentBeans and turns each student into an EaseUser cached through AppState. The users are then
 * sorted and a fresh adapter is attached to the list and the side bar. hideLoading runs after
 * either branch, and also after a JSONException.
 */
package com.company.hongsheng.main;

import android.view.View;

import com.android.volley.Response;
import com.company.hongsheng.fxt.adapter.StudentAdapter;
import com.company.hongsheng.fxt.bean.StudentBeans;
import com.hyphenate.easeui.domain.EaseUser;

import java.lang.reflect.Type;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

class StudentListResponseListener implements Response.Listener<JSONObject> {
    final ClassContactActivity activity;
    StudentListResponseListener(ClassContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleStudentResponse(response);
    }

    public void handleStudentResponse(JSONObject response){
        System.out.println("response=" + response.toString());
        try {
            int statusCode = response.getInt("error");
            if (statusCode != 0) {
                //接口返回出错处理
                activity.query.setEnabled(false);
                activity.refresh_btn.setVisibility(View.GONE);
                activity.no_net_text.setVisibility(View.VISIBLE);
                activity.no_net_text.setText(response.getString("msg"));
                activity.no_network.setVisibility(View.VISIBLE);
            }else{
                //成功
                Type type=new StudentListTypeToken(this).getType();
                StudentBeans studentBeans = new com.google.gson.Gson().fromJson(response.toString(),type);
                activity.studentList = studentBeans.getData();
                //处理好友
                activity.userList.clear();
                EaseUser user = null;
                for (int i = 0; i < activity.studentList.size(); i++) {
                    // The id becomes the username as a string; the avatar is the API base string
                    // followed by the student's headimg_url.
                    user = new EaseUser(activity.studentList.get(i).getUser_id()+"");
                    user.setNick(activity.studentList.get(i).getRealname());
                    user.setAvatar(activity.getString(R.string.m_api_base) + activity.studentList.get(i).getHeadimg_url());
                    activity.userList.add(user);
                    AppState.getInstance().saveContact(user);
                }
                // The comparator groups users by initial letter with # last, then by nickname, and
                // the sorted list is what the new adapter shows.
                Collections.sort(activity.userList, new StudentUserComparator(this));
                activity.adapter = new StudentAdapter(activity, R.layout.item_friend, activity.userList);
                //设置好友列表
                activity.listView.setAdapter(activity.adapter);
                activity.sidebar.setListView(activity.listView);
                activity.listView.setVisibility(View.VISIBLE);
                activity.sidebar.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.hideLoading();
    }
}
