/*
 * Turns the student list reply into the contact list indexed by the sidebar. A nonzero error shows
 * the server's msg in the no-network view. A zero error parses the reply with Gson into
 * StudentBeans and wraps each student as an EaseUser keyed by user id, with the real name as nick
 * and the avatar path prefixed by m_api_base. It then sorts them with EaseUserComparator and
 * installs a new StudentAdapter over them. Row positions index into this sorted contacts order.
 * The loading view is hidden on every path, including a JSON failure.
 */
package com.company.hongsheng.main;

import android.view.View;

import com.android.volley.Response;
import com.company.hongsheng.fxt.adapter.StudentAdapter;
import com.company.hongsheng.fxt.bean.StudentBeans;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

class StudentListActivityResponseListener implements Response.Listener<JSONObject> {
    final StudentListActivity studentListActivity;

    StudentListActivityResponseListener(StudentListActivity studentListActivity) {
        this.studentListActivity = studentListActivity;
    }

    @Override
    public void onResponse(JSONObject response) {
        parseResponse(response);
    }

    public void parseResponse(JSONObject response) {
        System.out.println("response=" + response.toString());
        try {
            if (response.getInt("error") != 0) {
                // Retry is hidden because the server answered; the message view is shown.
                this.studentListActivity.refresh_btn.setVisibility(View.GONE);
                this.studentListActivity.no_net_text.setVisibility(View.VISIBLE);
                // If msg is missing, getString throws, which skips showing no_network but still
                // reaches hideLoading.
                this.studentListActivity.no_net_text.setText(response.getString("msg"));
                this.studentListActivity.no_network.setVisibility(View.VISIBLE);
            } else {
                this.studentListActivity.students = ((StudentBeans) new com.google.gson.Gson().fromJson(response.toString(), new StudentBeansTypeToken(this).getType())).getData();
                for (int i = 0; i < this.studentListActivity.students.size(); i++) {
                    EaseUser easeUser = new EaseUser("" + this.studentListActivity.students.get(i).getUser_id());
                    easeUser.setNick(this.studentListActivity.students.get(i).getRealname());
                    // The avatar is m_api_base followed directly by headimg_url, with no separator
                    // added between them.
                    easeUser.setAvatar(this.studentListActivity.getString(R.string.m_api_base) + this.studentListActivity.students.get(i).getHeadimg_url());
                    this.studentListActivity.contacts.add(easeUser);
                }
                Collections.sort(this.studentListActivity.contacts, new EaseUserComparator(this));
                this.studentListActivity.studentAdapter = new StudentAdapter(this.studentListActivity.activity, R.layout.item_friend, this.studentListActivity.contacts);
                this.studentListActivity.listView.setAdapter(this.studentListActivity.studentAdapter);
                // The sidebar is handed the list view only after its adapter is set.
                this.studentListActivity.sidebar.setListView(this.studentListActivity.listView);
                this.studentListActivity.listView.setVisibility(View.VISIBLE);
                this.studentListActivity.sidebar.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.studentListActivity.hideLoading();
    }
}
