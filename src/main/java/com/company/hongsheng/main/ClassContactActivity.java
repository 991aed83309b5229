/*
 * Shows a class's contact list under two tabs, students and teachers, each fetched from its own
 * server endpoint using the class and organisation ids kept in preferences. onCreate binds the
 * views and wires the listeners, then either shows the no-network panel or starts the student
 * request. Tab clicks in onClick recolour the underline bars, set the title and start the matching
 * request behind a modal loading dialog. Responses and errors go to separate listener objects
 * built around this activity. hideLoading is public and clears both the inline loading view and
 * the dialog.
 */
package com.company.hongsheng.main;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.hongsheng.main.BaseActivity.AppCompatBaseActivity;
import com.company.hongsheng.fxt.adapter.StudentAdapter;
import com.company.hongsheng.fxt.bean.StaffBean;
import com.company.hongsheng.fxt.bean.StudentBean;
import com.company.hongsheng.fxt.network.FormJsonRequest;
import com.company.hongsheng.fxt.util.AppUtils;
import com.company.hongsheng.fxt.util.PrefsUtils;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.widget.EaseSidebar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassContactActivity extends AppCompatBaseActivity implements View.OnClickListener {
	@BindView(R.id.loading_view)
	RelativeLayout loading_view;
	@BindView(R.id.list)
	ListView listView;
	@BindView(R.id.query)
	EditText query;
	@BindView(R.id.search_clear)
	ImageView clearSearch;
	@BindView(R.id.sidebar)
	EaseSidebar sidebar;
	StudentAdapter adapter;
	List<StudentBean> studentList;
	List<StaffBean> staffList;
	List<EaseUser> userList;
	/**
	 * Holds the label of the active tab; onClick switches it between the student and teacher
	 * labels.
	 */
	private String title = "学生通讯录";
	Activity activity;
	@BindView(R.id.student_view)
	LinearLayout student_view;
	@BindView(R.id.teacher_view)
	LinearLayout teacher_view;
	@BindView(R.id.student_line)
	View student_line;
	@BindView(R.id.teacher_line)
	View teacher_line;
	@BindView(R.id.refresh_btn)
	TextView refresh_btn;
	@BindView(R.id.no_net_text)
	TextView no_net_text;
	@BindView(R.id.no_network)
	RelativeLayout no_network;
	@BindView(R.id.toolbar)
	Toolbar mToolbar;
	/**
	 * Stays null until a tab is clicked, because the first load in onCreate relies on loading_view
	 * alone; hideLoading therefore checks for null first.
	 */
	private Dialog loadingDialog;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_class_contact);
		ButterKnife.bind(this);
		setSupportActionBar(mToolbar);
		activity = this;
		bindListeners();
		// On the offline path the search box is disabled and userList is never set, so it remains
		// null.
		if (!AppUtils.isNetworkAvailable(activity)) {
			query.setEnabled(false);
			loading_view.setVisibility(View.GONE);
			refresh_btn.setVisibility(View.GONE);
			no_net_text.setVisibility(View.VISIBLE);
			no_net_text.setText("网络不给力，请稍后再试");
			no_network.setVisibility(View.VISIBLE);
		} else {
			userList = new ArrayList<EaseUser>();
			 loadStudents();//加载学生
		}
		// Both search listeners are attached on the offline and online paths alike, after the
		// network check.
		query.addTextChangedListener(new ClassContactSearchWatcher(this));// 搜索框的输入监听
		clearSearch.setOnClickListener(new ClassContactClearClickListener(this));// 搜索框的清空搜索框的点击事件
	}


	private void bindListeners() {
		listView.setOnItemClickListener(new ClassContactItemClickListener(this));
		student_view.setOnClickListener(this);
		teacher_view.setOnClickListener(this);
	}


	@Override public void onClick(View v) {
		switch (v.getId()) {
		case R.id.student_view:
			student_line.setBackgroundResource(R.color.blue);
			teacher_line.setBackgroundResource(R.color.white);
			title = "学生通讯录";
			// Connectivity is checked again on every click because it may have changed since
			// onCreate; when offline, the current list is left in place and only the no-network
			// panel is shown.
			if (!AppUtils.isNetworkAvailable(activity)) {
				refresh_btn.setVisibility(View.GONE);
				no_net_text.setVisibility(View.VISIBLE);
				no_net_text.setText("网络不给力，请稍后再试");
				no_network.setVisibility(View.VISIBLE);
			} else {
				loadStudents();
				// Every click builds a new dialog and overwrites this field, so hideLoading
				// dismisses only the most recent one.
				loadingDialog = AppUtils.createLoadingDialog(this, "正在加载中，请稍候...");
				loadingDialog.show();
			}
			break;
		case R.id.teacher_view:
			student_line.setBackgroundResource(R.color.white);
			teacher_line.setBackgroundResource(R.color.blue);
			title = "教师通讯录";
			if (!AppUtils.isNetworkAvailable(activity)) {
				refresh_btn.setVisibility(View.GONE);
				no_net_text.setVisibility(View.VISIBLE);
				no_net_text.setText("网络不给力，请稍后再试");
				no_network.setVisibility(View.VISIBLE);
			} else {
				loadStaff();
				loadingDialog = AppUtils.createLoadingDialog(this, "正在加载中，请稍候...");
				loadingDialog.show();
			}
			break;
		default:
			break;
		}
	}


	/**
	 * Each call posts one form request; the response goes
	 * to StudentListResponseListener and failures go to ClassContactNetworkErrorListener.
	 */
	private void loadStudents() {// 加载学生
		String url = getString(R.string.m_api) + "school_student/getStudent";
		Map<String, String> body = new HashMap<>();
		// Concatenating with "" turns the PrefsUtils.getInt value into a string for the form body.
		body.put("real_class_ids", "" + PrefsUtils.getInt(activity, "real_class_id"));
		body.put("org_id", "" + PrefsUtils.getInt(activity, "org_id"));
		// The encoded string, built from both the url and the body map, is the payload that
		// FormJsonRequest sends.
		String params = AppUtils.buildRequestParams(url, body);
		System.out.println("response=" + url);
		// 请求学生数据
		App.getRequestQueue(activity).add(new FormJsonRequest(url, params, new StudentListResponseListener(this),
				new ClassContactNetworkErrorListener(this)));
	}


	/**
	 * 加载教师
	 */
	private void loadStaff() {
		// Sends the same two fields as loadStudents, but to the staff endpoint and with a
		// different response listener and error listener.
		String url = getString(R.string.m_api) + "school_staff/getStaff";
		Map<String, String> body = new HashMap<>();
		body.put("real_class_ids", "" + PrefsUtils.getInt(activity, "real_class_id"));
		body.put("org_id", "" + PrefsUtils.getInt(activity, "org_id"));
		String params = AppUtils.buildRequestParams(url, body);
		System.out.println("response=" + url);
		// 請求教师数据
		App.getRequestQueue(activity).add(new FormJsonRequest(url, params, new StaffListResponseListener(this),
				new ClassContactLoadErrorListener(this)));
	}


	/**
	 * Hides the inline loader unconditionally and dismisses the dialog only if one exists and is
	 * showing.
	 */
	public void hideLoading() {
		loading_view.setVisibility(View.GONE);
		if (loadingDialog != null) {
			if (loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		}
	}

}
