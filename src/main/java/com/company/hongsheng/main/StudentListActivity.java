/*
 * Lists the students of the classes named in the intent extra real_class_ids, within the stored
 * org_id. onCreate binds views and registers the item click listener. It then either shows the
 * no-network panel or creates an empty contacts list and queues the student request, whose reply
 * goes to listener classes given this activity. hideLoading lets those callers hide the loading
 * view.
 */
package com.company.hongsheng.main;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.hongsheng.main.BaseActivity.AppCompatBaseActivity;
import com.company.hongsheng.fxt.adapter.StudentAdapter;
import com.company.hongsheng.fxt.bean.StudentBean;
import com.company.hongsheng.fxt.util.AppUtils;
import com.company.hongsheng.fxt.util.PrefsUtils;
import com.company.hongsheng.fxt.network.FormJsonRequest;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.widget.EaseSidebar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudentListActivity extends AppCompatBaseActivity {
	@BindView(R.id.loading_view) RelativeLayout loading_view;
	@BindView(R.id.no_network) RelativeLayout no_network;
	@BindView(R.id.toolbar) Toolbar mToolbar;
	@BindView(R.id.no_net_text) TextView no_net_text;
	@BindView(R.id.refresh_btn) TextView refresh_btn;
	@BindView(R.id.sidebar) EaseSidebar sidebar;
	@BindView(R.id.listview) ListView listView;
	List<StudentBean> students;
	/**
	 * Created only on the online path in onCreate, so it stays null when the screen starts
	 * offline.
	 */
	List<EaseUser> contacts;
	StudentAdapter studentAdapter;
	Activity activity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_student);
		ButterKnife.bind(this);
		setSupportActionBar(mToolbar);
		activity=this;
		// The click listener is registered before the network check, so it is in place on both
		// paths.
		setupListeners();
		if (!AppUtils.isNetworkAvailable(activity)) {
			loading_view.setVisibility(View.GONE);
			refresh_btn.setVisibility(View.GONE);
			no_net_text.setVisibility(View.VISIBLE);
			no_net_text.setText("网络不给力，请稍后再试");
			no_network.setVisibility(View.VISIBLE);
		} else {
			// The list is created before the request is queued, so it already exists when any
			// reply is delivered.
			contacts = new ArrayList<>();
			requestStudents();
		}
	}

	private void requestStudents() {
		String url = getString(R.string.m_api)+"school_student/getStudent";
		Map<String,String> formParams = new HashMap<>();
		// The extra is passed through as-is; if the intent lacks it, the map holds a null value.
		formParams.put("real_class_ids", getIntent().getStringExtra("real_class_ids"));
		formParams.put("org_id", PrefsUtils.get(activity, "org_id")+"");
		String params = AppUtils.buildRequestParams(url, formParams);
		System.out.println("response=" + url);
		FormJsonRequest jsObjRequest = new FormJsonRequest(url, params, new StudentListActivityResponseListener(this), new StudentListErrorListener(this));
		App.getRequestQueue(activity).add(jsObjRequest);
	}

	private void setupListeners() {
		listView.setOnItemClickListener(new StudentItemClickListener(this));
	}

	/**
	 * Only hides the loading view; the no-network panel is left as it is.
	 */
	public void hideLoading() {
		loading_view.setVisibility(View.GONE);
	}
}
