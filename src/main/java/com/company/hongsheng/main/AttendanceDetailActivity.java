/*
 * Shows one student's attendance for a single day, with the student's avatar and name read from
 * preferences. On creation it sets the date to today. It then either shows the offline panel or
 * calls loadAttendance. The left and right date controls move the shared year, month and day
 * fields by one day and reload, while tapping the date text opens a DatePickerDialog whose
 * listener receives this activity. Each date change must rebuild both time_text and recordTime
 * before loadAttendance runs, because the request reads recordTime. Responses go to
 * AttendanceResponseListener and errors to AttendanceDetailErrorListener; both are given this
 * activity and can call hideLoading.
 */
package com.company.hongsheng.main;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.RequestQueue;
import com.company.hongsheng.main.BaseActivity.AppCompatBaseActivity;
import com.company.hongsheng.fxt.bean.AttendBean;
import com.company.hongsheng.fxt.network.FormJsonRequest;
import com.company.hongsheng.fxt.util.DateUtils;
import com.company.hongsheng.fxt.util.AppUtils;
import com.company.hongsheng.fxt.util.PrefsUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttendanceDetailActivity extends AppCompatBaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_lv_item_head)
    SimpleDraweeView iv_img;
    @BindView(R.id.tv_lv_item_name)
    TextView tv_name;
    @BindView(R.id.no_net_text)
    TextView no_net_text;
    @BindView(R.id.time_left)
    FrameLayout time_left;
    @BindView(R.id.time_text)
    TextView time_text;
    @BindView(R.id.time_right)
    FrameLayout time_right;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.loading_view)
    RelativeLayout loading_view;
    @BindView(R.id.no_network)
    RelativeLayout no_network;
    @BindView(R.id.refresh_btn)
    TextView refresh_btn;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.no_net_img)
    ImageView no_net_img;


    /**
     * Plain Activity reference passed as the context to the preference, network and Volley
     * helpers.
     */
    Activity activity;
    Calendar calendar;
    List<AttendBean> attendList;
    /**
     * year, month and day hold the selected date. month is zero-based as in Calendar and
     * DatePickerDialog, so the label and request strings add one to it.
     */
    int year;
    int month;
    int day;
    /**
     * Date sent as record_time: the year, a two-digit month and a two-digit day, with no
     * separators.
     */
    String recordTime;
    /**
     * Array returned by previousDay or nextDay, read as index 0 year, 1 month, 2 day.
     */
    private int[] dateValues;

    @Override
    public boolean onOptionsItemSelected(MenuItem i) {
        // The toolbar home item closes the screen, and the call still goes on to super.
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
        setContentView(R.layout.activity_attendance_detail);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);

        // Must be assigned before initDate, which passes activity to PrefsUtils and AppUtils.
        activity = this;

        initDate();

        //绑定事件监听器
        time_left.setOnClickListener(this);
        time_right.setOnClickListener(this);
        time_text.setOnClickListener(this);
    }

    /**
     * 初始化日期
     */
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

        // 初始化个人信息
        iv_img.setImageURI(Uri.parse(getString(R.string.m_api_base) + PrefsUtils.getString(activity, "headimg_url").replaceAll("\\\\", "/")));
        tv_name.setText(PrefsUtils.getString(activity, "realname"));

        // With no network at start, no request is sent and only the message panel shows. A later
        // tap on a date control calls loadAttendance without checking the network again.
        if (!AppUtils.isNetworkAvailable(activity)) {
            loading_view.setVisibility(View.GONE);
            refresh_btn.setVisibility(View.GONE);
            no_net_text.setVisibility(View.VISIBLE);
            no_net_text.setText("\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
            no_network.setVisibility(View.VISIBLE);
        } else {
            loadAttendance();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.time_left:
                // Steps back one day from the helper's array, then rebuilds the label and
                // recordTime before loading, so the request carries the new date.
                dateValues = DateUtils.previousDay(year, month, day);
                year = dateValues[0];
                month = dateValues[1];
                day = dateValues[2];

                time_text.setText(year + "\u5e74" + (month + 1) + "\u6708" + day + "\u65e5");
                recordTime = year + "" + ((month + 1 < 10) ? ("0" + (month + 1)) : (month + 1)) + ((day < 10) ? ("0" + day) : day) + "";
                // 加载考勤信息
                loadAttendance();
                break;
            case R.id.time_text:
                // The picker opens at the current date, and the chosen date is handled by
                // AttendanceDateSetListener; nothing is reloaded here.
                new DatePickerDialog(activity, new AttendanceDateSetListener(this), year, month, day).show();
                break;
            case R.id.time_right:
                dateValues = DateUtils.nextDay(year, month, day);
                year = dateValues[0];
                month = dateValues[1];
                day = dateValues[2];

                time_text.setText(year + "\u5e74" + (month + 1) + "\u6708" + day + "\u65e5");
                recordTime = year + "" + ((month + 1 < 10) ? ("0" + (month + 1)) : (month + 1)) + ((day < 10) ? ("0" + day) : day) + "";
                // 加载考勤信息
                loadAttendance();
                break;
        }
    }

    final void loadAttendance() {
        // Shows the loading view; hideLoading is the public way to clear it.
        loading_view.setVisibility(View.VISIBLE);
        String url = getString(R.string.m_api) + "attendance/getAttendanceData";
        Map<String, String> params = new HashMap<String, String>();
        // student_id and org_id are stored ints, sent as decimal strings together with recordTime.
        params.put("student_id", PrefsUtils.getInt(activity, "student_id") + "");
        params.put("record_time", recordTime);
        params.put("org_id", PrefsUtils.getInt(activity, "org_id") + "");

        // AppUtils builds the form body from the URL and parameters, and it is posted as a
        // FormJsonRequest on the app's Volley queue.
        String request = AppUtils.buildRequestParams(url, params);
        System.out.println("response=" + url);
        RequestQueue requestQueue = App.getRequestQueue(activity);
        FormJsonRequest jsonRequest = new FormJsonRequest(url, request, new AttendanceResponseListener(this), new AttendanceDetailErrorListener(this));
        requestQueue.add(jsonRequest);
    }

    public void hideLoading() {
        loading_view.setVisibility(View.GONE);
    }

    /**
     * A failed request: the message panel shows the network error, without retry.
     */
    public void showNetworkError() {
        refresh_btn.setVisibility(View.GONE);
        no_net_text.setVisibility(View.VISIBLE);
        no_net_text.setText(getString(R.string.network_error));
        no_network.setVisibility(View.VISIBLE);
        hideLoading();
    }
}
