/*
 * Lists the classes of the signed-in staff member in a single-column grid with pull-to-refresh,
 * loaded from an endpoint keyed by the staff and organisation ids in preferences. onCreate
 * configures the swipe layout and RecyclerView, then shows the no-network panel or calls
 * onRefresh, which is also what a swipe triggers. loadSchedule is a second, package-visible
 * request for the schedule of given classes, and it shows a loading dialog first. Results and
 * errors go to separate listener objects built around the activity. hideLoading stops the spinner
 * and hides the inline loader.
 */
package com.company.hongsheng.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.hongsheng.main.BaseActivity.AppCompatBaseActivity;
import com.company.hongsheng.fxt.adapter.ClassNameAdapter;
import com.company.hongsheng.fxt.bean.StaffClassBean;
import com.company.hongsheng.fxt.network.FormJsonRequest;
import com.company.hongsheng.fxt.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.company.hongsheng.fxt.util.AppUtils;
import com.company.hongsheng.fxt.util.PrefsUtils;
import com.company.hongsheng.fxt.view.DividerGridItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassListActivity extends AppCompatBaseActivity implements SwipeRefreshLayout.OnRefreshListener {
	@BindView(R.id.loading_view)
	RelativeLayout loading_view;
	@BindView(R.id.list)
	RecyclerView list;
	@BindView(R.id.ptr_layout)
	SwipeRefreshLayout mSwipeLayout;
	@BindView(R.id.refresh_btn)
	TextView refresh_btn;
	@BindView(R.id.no_net_text)
	TextView no_net_text;
	@BindView(R.id.no_network)
	RelativeLayout no_network;
	@BindView(R.id.toolbar)
	Toolbar mToolbar;
	ClassNameAdapter adapter;
	HeaderAndFooterRecyclerViewAdapter headerAdapter = null;
	List<StaffClassBean> staffClasses;
	private GridLayoutManager layoutManager;
	/**
	 * Public so that code outside the activity can post to it; it is built around this activity.
	 */
	public Handler handler = new ClassListHandler(this);
	Activity activity;
	Dialog loadingDialog;


	@Override public boolean onCreateOptionsMenu(Menu menu) {
		//添加老师的菜单项
		menu.add(Menu.NONE, 1, 0, "老师考勤").setIcon(R.drawable.ic_staff_notice).setShowAsAction(
				MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
		// The launching intent must carry a "flag" extra; without it getStringExtra returns null
		// and this call throws.
		if (getIntent().getStringExtra("flag").equals("kq_query")) {//考勤查询
			// Both branches, and the else below, hide the item, so the teacher attendance entry is
			// hidden in every case.
			if (PrefsUtils.getInt(activity, "type") == 1) {
				menu.getItem(0).setVisible(false);
			} else {
				menu.getItem(0).setVisible(false);
			}
		} else {//隐藏老师考勤菜单
			menu.getItem(0).setVisible(false);
		}
		return true;
	}


	@Override public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				break;
			// Id 1 matches the item added in onCreateOptionsMenu; the staff attendance screen is
			// started with request code 10.
			case 1:
				Intent i = new Intent(activity, ClassNoticeStaffActivity.class);
				startActivityForResult(i, 10);
				break;
			default:
				break;
		}
		return super.onOptionsItemSelected(item);
	}


	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_class);
		ButterKnife.bind(this);
		setSupportActionBar(mToolbar);
		activity = this;
		mSwipeLayout.setOnRefreshListener(this);
		mSwipeLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.text_color_gray);
		// A span count of 1 with vertical orientation lays the grid out as a single column.
		layoutManager = new GridLayoutManager(activity, 1);
		layoutManager.setOrientation(GridLayoutManager.VERTICAL);
		layoutManager.setSmoothScrollbarEnabled(true);
		list.setHasFixedSize(true);
		list.setLayoutManager(layoutManager);
		list.setItemAnimator(new DefaultItemAnimator());
		list.addItemDecoration(new DividerGridItemDecoration(activity));
		if (!AppUtils.isNetworkAvailable(activity)) {
			loading_view.setVisibility(View.GONE);
			mSwipeLayout.setVisibility(View.GONE);
			refresh_btn.setVisibility(View.GONE);
			no_net_text.setVisibility(View.VISIBLE);
			no_net_text.setText("网络不给力，请稍后再试");
			no_network.setVisibility(View.VISIBLE);
		} else {//网络加载状态
			// The first load goes through onRefresh, so the initial load and a swipe share one
			// code path; loading_view, not the swipe spinner, covers this first load.
			onRefresh();
		}
	}


	@Override public void onRefresh() {
		loadStaffClasses();
	}


	private void loadStaffClasses() {
		String url = getString(R.string.m_api) + "school_staff_class/getStaffClass";
		Map<String, String> body = new HashMap<>();
		body.put("staff_id", "" + PrefsUtils.getInt(activity, "staff_id"));
		body.put("org_id", "" + PrefsUtils.getInt(activity, "org_id"));
		String params = AppUtils.buildRequestParams(url, body);
		System.out.println("response=" + url);
		App.getRequestQueue(activity).add(
				new FormJsonRequest(url, params, new ClassListResponseListener(this), new ClassListErrorListener(this)));

	}


	/**
	 * Sends real_class_ids exactly as passed, with no network check, and shows the dialog before
	 * the request is queued.
	 */
	final void loadSchedule(String real_class_ids) {
		loadingDialog = AppUtils.createLoadingDialog(this, "正在加载中，请稍候...");
		loadingDialog.show();
		String url = getString(R.string.m_api) + "article/getSchedule";
		Map<String, String> body = new HashMap<>();
		body.put("real_class_ids", real_class_ids);
		body.put("org_id", "" + PrefsUtils.getInt(activity, "org_id"));
		String params = AppUtils.buildRequestParams(url, body);
		System.out.println("response=" + url);
		App.getRequestQueue(activity)
				.add(new FormJsonRequest(url, params, new ScheduleResponseListener(this), new ScheduleErrorListener(this)));
	}


	public void hideLoading() {
		// The spinner is reset only when the swipe layout is visible; it stays GONE on the offline
		// path.
		if (mSwipeLayout.isShown()) {
			mSwipeLayout.setRefreshing(false);
		}
		loading_view.setVisibility(View.GONE);
	}

}
