/*
 * Turns the staff list response into the contact list of the class contact screen. On a non-zero
 * error, the server's msg fills the no-network panel. On zero, Gson parses StaffBeans and each
 * staff entry becomes an EaseUser saved to AppState. The users are sorted by initial letter and
 * nickname, and a new adapter is attached to the list and the side index bar. The loading view is
 * hidden afterwards, whatever the outcome.
 */
package com.company.hongsheng.main;

import android.view.View;

import com.android.volley.Response;
import com.company.hongsheng.fxt.adapter.StudentAdapter;
import com.company.hongsheng.fxt.bean.StaffBeans;
import com.hyphenate.easeui.domain.EaseUser;

import java.lang.reflect.Type;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

class StaffListResponseListener implements Response.Listener<JSONObject> {
    final ClassContactActivity activity;
    StaffListResponseListener(ClassContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleStaffResponse(response);
    }

    public void handleStaffResponse(JSONObject response) {
        System.out.println("response=" + response.toString());
        try {
            int statusCode = response.getInt("error");
            if (statusCode != 0) {
                //接口返回出错处理
                activity.refresh_btn.setVisibility(View.GONE);
                activity.no_net_text.setVisibility(View.VISIBLE);
                activity.no_net_text.setText(response.getString("msg"));
                activity.no_network.setVisibility(View.VISIBLE);
            } else {
                //成功
                Type type1 = new StaffListTypeToken(this).getType();
                StaffBeans staffBeans = new com.google.gson.Gson().fromJson(response.toString(),type1);
                activity.staffList = staffBeans.getData();
                //处理好友
                activity.userList.clear();
                EaseUser user = null;
                for (int i = 0; i < activity.staffList.size(); i++) {
                    // The numeric user id is turned into the string username, and the avatar URL
                    // is the API base string plus the entry's headimg_url.
                    user = new EaseUser(activity.staffList.get(i).getUser_id()+"");
                    user.setNick(activity.staffList.get(i).getRealname());
                    user.setAvatar(activity.getString(R.string.m_api_base) + activity.staffList.get(i).getHeadimg_url());
                    activity.userList.add(user);
                    AppState.getInstance().saveContact(user);
                }
                // Sorting before the adapter is built means the rows follow the comparator's
                // order: groups by initial letter, with names under # last.
                Collections.sort(activity.userList, new StaffUserComparator(this));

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
