/*
 * Lets the user pick a day and browse attendance for each student of a class, in an expandable
 * list with a letter side bar. After setting today's date it either shows the offline panel or
 * sets up the list and calls loadStudents. loadStudents fetches the class roster; the result goes
 * to AttendanceStudentsResponseListener and failures to AttendanceStudentsErrorListener.
 * loadStudentAttendance fetches one student's record while a progress dialog is shown, and passes
 * its position to AttendanceQueryResponseListener. year, month, day and recordTime are shared state
 * that every date control updates before reloading, and the listener classes are given this
 * activity so they can reach its fields.
 */
package com.company.hongsheng.main;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.RequestQueue;
import com.company.hongsheng.main.BaseActivity.AppCompatBaseActivity;
import com.company.hongsheng.fxt.adapter.AttendExpandableAdapter;
import com.company.hongsheng.fxt.bean.AttendBean;
import com.company.hongsheng.fxt.bean.ContentValuesWithInfo;
import com.company.hongsheng.fxt.bean.StudentBean;
import com.company.hongsheng.fxt.network.FormJsonRequest;
import com.company.hongsheng.fxt.util.DateUtils;
import com.company.hongsheng.fxt.util.AppUtils;
import com.company.hongsheng.fxt.util.PrefsUtils;
import com.company.hongsheng.fxt.view.SideBar;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttendanceQueryActivity extends AppCompatBaseActivity implements View.OnClickListener {

    @BindView(R.id.loading_view)
    RelativeLayout loading_view;
    @BindView(R.id.no_network)
    RelativeLayout no_network;
    @BindView(R.id.refresh_btn)
    TextView refresh_btn;
    @BindView(R.id.no_net_text)
    TextView no_net_text;
    @BindView(R.id.time_left)
    FrameLayout time_left;
    @BindView(R.id.time_right)
    FrameLayout time_right;
    @BindView(R.id.time_text)
    TextView time_text;
    @BindView(R.id.listview)
    ExpandableListView listView;
    @BindView(R.id.sidebar)
    SideBar sidebar;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    Activity activity;
    Calendar calendar;
    List<ContentValuesWithInfo> contentList;
    List<StudentBean> students;
    List<AttendBean>[] attendLists;
    AttendExpandableAdapter adapter;
    int year;
    int month;
    int day;
    String recordTime;
    /**
     * Array returned by previousDay or nextDay, read as index 0 year, 1 month, 2 day.
     */
    private int[] dateValues;
    /**
     * Replaced on each loadStudentAttendance call, so it only ever refers to the latest dialog.
     */
    Dialog progressDialog;

    @Override
    public boolean onOptionsItemSelected(MenuItem i) {
        switch (i.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_query);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);

        activity = this;

        initDate();

        //绑定事件监听器
        time_left.setOnClickListener(this);
        time_right.setOnClickListener(this);
        time_text.setOnClickListener(this);
    }

    private void initDate() {
        //获取当前时间
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        //给时间TextView赋值
        time_text.setText(year + "\u5e74" + (month + 1) + "\u6708" + day + "\u65e5");
        // Pads month and day to two digits. For example, month index 2 and day 5 append "0305" to
        // the year.
        recordTime = year + "" + ((month + 1 < 10) ? ("0" + (month + 1)) : (month + 1)) + ((day < 10) ? ("0" + day) : day) + "";

        // The side bar shows the touched letter in the dialog TextView and reports letter changes
        // to AttendanceQuerySideBarListener.
        sidebar.setTextView(dialog);

        //设置快速导航栏触摸监听
        sidebar.setOnTouchingLetterChangedListener(new AttendanceQuerySideBarListener(this));

        if (!AppUtils.isNetworkAvailable(activity)) {
            loading_view.setVisibility(View.GONE);
            refresh_btn.setVisibility(View.GONE);
            no_net_text.setVisibility(View.VISIBLE);
            no_net_text.setText("\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
            no_network.setVisibility(View.VISIBLE);
        } else {
            //设置ExpandableListView的指示图标消失
            listView.setDividerHeight(0);
            listView.setGroupIndicator(null);
            listView.setOnGroupClickListener(new AttendanceQueryGroupClickListener(this));
            //初始化学生数据
            loadStudents();
        }

    }

    /**
     * 设置父项的展开状态
     */
    public void toggleGroup(ExpandableListView explv, int groupPosition) {
        // An expanded group collapses. A collapsed group expands and setSelectedGroup scrolls the
        // list to it.
        if (explv.isGroupExpanded(groupPosition)) {
            listView.collapseGroup(groupPosition);
        } else {
            listView.expandGroup(groupPosition);
            listView.setSelectedGroup(groupPosition);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.time_left:
                // Previous day: takes year, month and day from the helper's array, rebuilds the
                // label and recordTime, then reloads the roster.
                dateValues = DateUtils.previousDay(year, month, day);
                year = dateValues[0];
                month = dateValues[1];
                day = dateValues[2];

                time_text.setText(year + "\u5e74" + (month + 1) + "\u6708" + day + "\u65e5");
                recordTime = year + "" + ((month + 1 < 10) ? ("0" + (month + 1)) : (month + 1)) + ((day < 10) ? ("0" + day) : day) + "";
                loadStudents();
                break;
            case R.id.time_text:
                // show() does not block, so the loadStudents call below runs at once with the date
                // held before picking. The picked date is handled by
                // AttendanceQueryDateSetListener.
                new DatePickerDialog(activity, new AttendanceQueryDateSetListener(this), year, month, day).show();
                loadStudents();
                break;
            case R.id.time_right:
                dateValues = DateUtils.nextDay(year, month, day);
                year = dateValues[0];
                month = dateValues[1];
                day = dateValues[2];

                time_text.setText(year + "\u5e74" + (month + 1) + "\u6708" + day + "\u65e5");
                recordTime = year + "" + ((month + 1 < 10) ? ("0" + (month + 1)) : (month + 1)) + ((day < 10) ? ("0" + day) : day) + "";

                loadStudents();
                break;
        }
    }

    /**
     * 加载指定学生的考勤信息
     */
    void loadStudentAttendance(final int groupPosition, String studentId) {
        // AppUtils creates the loading dialog with a fixed message string, and it is shown before
        // the request is queued.
        progressDialog = AppUtils.createLoadingDialog(this, "\u6b63\u5728\u83b7\u53d6\u4e2d\uff0c\u8bf7\u7a0d\u5019...");
        progressDialog.show();

        String url = getString(R.string.m_api) + "attendance/getAttendanceData";
        Map<String, String> params = new HashMap<String, String>();
        // Unlike the detail screen, student_id comes from the caller rather than from preferences.
        params.put("student_id", studentId);
        params.put("record_time", recordTime);
        params.put("org_id", PrefsUtils.getInt(activity, "org_id") + "");

        String request = AppUtils.buildRequestParams(url, params);
        System.out.println("response=" + url);
        RequestQueue requestQueue = App.getRequestQueue(activity);
        FormJsonRequest jsonRequest = new FormJsonRequest(url, request, new AttendanceQueryResponseListener(this, groupPosition), new AttendanceDismissErrorListener(this));
        requestQueue.add(jsonRequest);
    }

    /**
     * Fetches the roster of the class chosen in the class list (extra real_class_ids). No date is
     * sent, so each date change repeats the same roster request.
     */
    private void loadStudents() {
        String url = getString(R.string.m_api) + "school_student/getStudent";
        Map<String, String> params = new HashMap<String, String>();
        params.put("real_class_ids", getIntent().getStringExtra("real_class_ids"));
        params.put("org_id", PrefsUtils.getInt(activity, "org_id") + "");

        String request = AppUtils.buildRequestParams(url, params);
        System.out.println("response=" + url);
        RequestQueue requestQueue = App.getRequestQueue(activity);
        FormJsonRequest jsonRequest = new FormJsonRequest(url, request, new AttendanceStudentsResponseListener(this), new AttendanceStudentsErrorListener(this));
        requestQueue.add(jsonRequest);
    }

    /**
     * Hides the full-screen loading view. It is public so that holders of this activity can call
     * it.
     */
    public void hideLoading() {
        loading_view.setVisibility(View.GONE);
    }
}
