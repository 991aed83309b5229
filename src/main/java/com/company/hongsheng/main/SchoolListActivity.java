/*
 * Lists the schools linked to the stored user_id and, once a school and its classes are loaded,
 * saves that choice and closes. onCreate either shows the no-network panel or calls onRefresh,
 * which queues the school-list request. Replies arrive through listener classes that are built
 * with this activity. loadStudentClass or loadStaffClass then fetches the classes for a school.
 * saveStudentSelection or saveStaffSelection may run only after selectedSchool, schoolList and the
 * matching class list are filled; it writes preferences, hands an alias and tags to
 * tagAliasHandler, broadcasts action.refreshMain and finishes.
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
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.TagAliasCallback;

import com.company.hongsheng.main.BaseActivity.AppCompatBaseActivity;
import com.company.hongsheng.fxt.adapter.SchoolNameAdapter;
import com.company.hongsheng.fxt.bean.SchoolListBean;
import com.company.hongsheng.fxt.bean.StaffClassBean;
import com.company.hongsheng.fxt.bean.StudentClassBean;
import com.company.hongsheng.fxt.util.AppUtils;
import com.company.hongsheng.fxt.util.PrefsUtils;
import com.company.hongsheng.fxt.network.FormJsonRequest;
import com.company.hongsheng.fxt.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.company.hongsheng.fxt.view.DividerGridItemDecoration;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SchoolListActivity extends AppCompatBaseActivity implements SwipeRefreshLayout.OnRefreshListener {
	@BindView(R.id.loading_view) RelativeLayout loading_view;
	@BindView(R.id.no_network) RelativeLayout no_network;
	@BindView(R.id.toolbar) Toolbar mToolbar;
	@BindView(R.id.ptr_layout) SwipeRefreshLayout mSwipeLayout;
	@BindView(R.id.no_net_text) TextView no_net_text;
	@BindView(R.id.refresh_btn) TextView refresh_btn;
	@BindView(R.id.list) RecyclerView list;
	/**
	 * Both save methods store its size as school_num, so it must be non-null by the time either
	 * runs.
	 */
	List<SchoolListBean> schoolList;
	SchoolNameAdapter adapter;
	/**
	 * Only element 0 of either class list is read, by the save methods; an empty list throws
	 * IndexOutOfBoundsException there.
	 */
	List<StudentClassBean> studentClasses;
	List<StaffClassBean> staffClasses;
	Activity activity;
	Dialog dialog;
	/**
	 * The school whose fields both save methods copy into preferences; it must be set before
	 * either runs.
	 */
	SchoolListBean selectedSchool;
	private GridLayoutManager layoutManager;
	HeaderAndFooterRecyclerViewAdapter headerAdapter = null;

	public Handler handler = new SchoolSwitchHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_class);
		ButterKnife.bind(this);
		setSupportActionBar(mToolbar);
		activity = this;
      	mSwipeLayout.setOnRefreshListener(this);
		mSwipeLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.text_color_gray);
		// With a span count of 1, the grid manager lays items out as a single vertical column.
		layoutManager = new GridLayoutManager(activity, 1);
		layoutManager.setOrientation(GridLayoutManager.VERTICAL);
		layoutManager.setSmoothScrollbarEnabled(true);
		list.setHasFixedSize(true);
		list.setLayoutManager(layoutManager);
		list.setItemAnimator(new DefaultItemAnimator());
		list.addItemDecoration(new DividerGridItemDecoration(activity));
		// When offline, no request is sent and the swipe layout is hidden, so pull-to-refresh
		// cannot start a request from this state.
		if (!AppUtils.isNetworkAvailable(activity)) {
			loading_view.setVisibility(View.GONE);
			mSwipeLayout.setVisibility(View.GONE);
			refresh_btn.setVisibility(View.GONE);
			no_net_text.setVisibility(View.VISIBLE);
			no_net_text.setText("网络不给力，请稍后再试");
			no_network.setVisibility(View.VISIBLE);
		} else {
			onRefresh();
		}
	}

	/**
	 * The first load from onCreate and every pull-to-refresh both land here.
	 */
	@Override
	public void onRefresh() {
		requestSchoolList();
	}

	private void requestSchoolList() {
		// The endpoint is the m_api string resource plus a path; the stored user_id is
		// concatenated with "" to become the form value.
		String url = getString(R.string.m_api)+"user/getSchollListByUserid";
		Map<String,String> formParams = new HashMap<>();
		formParams.put("user_id", PrefsUtils.get(activity, "user_id")+"");
		String urlParams = AppUtils.buildRequestParams(url, formParams);
		System.out.println("response="+url);
		// Success goes to SchoolListResponseListener and failure to SchoolListErrorListener, each
		// given this activity.
		FormJsonRequest jsObjRequest = new FormJsonRequest(url, urlParams, new SchoolListResponseListener(this), new SchoolListErrorListener(this));
		// Every call goes through the app's one request queue.
		App.getRequestQueue(activity).add(jsObjRequest);
	}

	/**
	 * Both ids are sent as decimal strings, e.g. student_id 42 and org_id 7 become "42" and "7". A
	 * successful reply goes to SchoolSwitchStudentClassListener, and failures share
	 * SchoolSwitchErrorListener with loadStaffClass.
	 */
	final void loadStudentClass(int student_id, int org_id) {
		String url = getString(R.string.m_api)+"school_student_class/getStudentClass";
		Map<String,String> formParams = new HashMap<>();
		formParams.put("student_id", ""+student_id);
		formParams.put("org_id", ""+org_id);
		String urlParams = AppUtils.buildRequestParams(url, formParams);
		System.out.println("response="+url);
		FormJsonRequest jsObjRequest = new FormJsonRequest(url, urlParams, new SchoolSwitchStudentClassListener(this), new SchoolSwitchErrorListener(this));
		App.getRequestQueue(activity).add(jsObjRequest);
	}

	/**
	 * Same request shape as loadStudentClass, but with staff_id against the staff-class endpoint,
	 * and successes go to SchoolSwitchStaffClassListener.
	 */
	final void loadStaffClass(int staff_id, int org_id){
		String url = getString(R.string.m_api)+"school_staff_class/getStaffClass";
		Map<String,String> formParams = new HashMap<>();
		formParams.put("staff_id", ""+staff_id);
		formParams.put("org_id", ""+org_id);
		String urlParams = AppUtils.buildRequestParams(url, formParams);
		System.out.println("response="+url);
		FormJsonRequest jsObjRequest = new FormJsonRequest(url, urlParams, new SchoolSwitchStaffClassListener(this), new SchoolSwitchErrorListener(this));
		App.getRequestQueue(activity).add(jsObjRequest);
	}

	/**
	 * Writes the staff identity and the first staff class, including its subject, into preferences
	 * before the broadcast, so receivers of action.refreshMain read the new school. Example:
	 * staff_id 12, type 2, org_id 5 gives alias "staff_id12" and tags "type2,org_id5".
	 */
	public void saveStaffSelection(){
		PrefsUtils.put(activity, "state", "true");
		PrefsUtils.put(activity, "type", selectedSchool.getType());
		PrefsUtils.put(activity, "staff_id", selectedSchool.getStaff_id());
		PrefsUtils.put(activity, "staff_num", selectedSchool.getStaff_num());
		PrefsUtils.put(activity, "school_type", selectedSchool.getSchool_type());
		PrefsUtils.put(activity, "org_id", selectedSchool.getOrg_id());
		PrefsUtils.put(activity, "org_name", selectedSchool.getOrg_name());
		PrefsUtils.put(activity, "school_num", schoolList.size());
		PrefsUtils.put(activity, "user_name", selectedSchool.getRealname());
		PrefsUtils.put(activity, "stf_cls_id", staffClasses.get(0).getStf_cls_id());
		PrefsUtils.put(activity, "real_class_name", staffClasses.get(0).getReal_class_name());
		PrefsUtils.put(activity, "real_class_id", staffClasses.get(0).getReal_class_id());
		PrefsUtils.put(activity, "subject_id", staffClasses.get(0).getSubject_id());
		PrefsUtils.put(activity, "subject_name", staffClasses.get(0).getSubject_name());
		setTagAlias("staff_id"+selectedSchool.getStaff_id(), ("type"+ selectedSchool.getType()) +",org_id"+ selectedSchool.getOrg_id());
		// The dialog is dismissed only if it exists and is showing, so a selection made without a
		// dialog still completes.
		if (dialog !=null && dialog.isShowing()){
			dialog.dismiss();
		}
		sendBroadcast(new Intent("action.refreshMain"));
		finish();
	}

	/**
	 * Mirrors saveStaffSelection with student keys and stu_cls_id, but stores no subject fields.
	 * Example: student_id 42, type 1, org_id 5 gives alias "student_id42" and tags
	 * "type1,org_id5".
	 */
	public void saveStudentSelection(){
		PrefsUtils.put(activity, "state", "true");
		PrefsUtils.put(activity, "type", selectedSchool.getType());
		PrefsUtils.put(activity, "student_id", selectedSchool.getStudent_id());
		PrefsUtils.put(activity, "student_num", selectedSchool.getStudent_num());
		PrefsUtils.put(activity, "school_type", selectedSchool.getSchool_type());
		PrefsUtils.put(activity, "org_id", selectedSchool.getOrg_id());
		PrefsUtils.put(activity, "org_name", selectedSchool.getOrg_name());
		PrefsUtils.put(activity, "school_num", schoolList.size());
		PrefsUtils.put(activity, "user_name", selectedSchool.getRealname());
		PrefsUtils.put(activity, "stu_cls_id", studentClasses.get(0).getStu_cls_id());
		PrefsUtils.put(activity, "real_class_name", studentClasses.get(0).getReal_class_name());
		PrefsUtils.put(activity, "real_class_id", studentClasses.get(0).getReal_class_id());
		setTagAlias("student_id"+selectedSchool.getStudent_id(), ("type"+ selectedSchool.getType()) +",org_id"+ selectedSchool.getOrg_id());
		if (dialog !=null && dialog.isShowing()){
			dialog.dismiss();
		}
		// the main screen reloads its pages for the new school (MainRefreshReceiver)
		sendBroadcast(new Intent("action.refreshMain"));
		finish();
	}

	/**
	 * The alias is checked first and then each comma-separated tag. Any invalid value shows a
	 * toast and returns before any message is sent, so the alias and the tags are queued together
	 * or not at all.
	 */
	private void setTagAlias(String alias, String tags){
		if (!AppUtils.isValidTagAlias(alias)) {
			Toast.makeText(activity, "别名无效", Toast.LENGTH_SHORT).show();
			return;
		}
		String[] split = tags.split(",");
		// LinkedHashSet keeps the tags in split order and drops repeats, so "type1,type1" yields
		// one tag.
		Set<String> tagSet = new LinkedHashSet<>();
		for (String tag : split) {
			if (AppUtils.isValidTagAlias(tag)) {
				tagSet.add(tag);
			} else {
				Toast.makeText(activity, "标签无效", Toast.LENGTH_SHORT).show();
				return;
			}
		}
		//交给处理器设置别名和标签
		tagAliasHandler.sendMessage(tagAliasHandler.obtainMessage(SET_ALIAS, alias));
		// The alias message is queued before the tags message, so tagAliasHandler receives
		// SET_ALIAS first.
		tagAliasHandler.sendMessage(tagAliasHandler.obtainMessage(SET_TAGS, tagSet));
	}

	/**
	 * Stops the pull-to-refresh spinner only if the swipe layout is on screen. It hides the
	 * no-network panel only when schools were loaded, and always hides the loading view.
	 */
	public void updateViewState() {
		if (mSwipeLayout.isShown()) mSwipeLayout.setRefreshing(false);
		if(schoolList != null && !schoolList.isEmpty()){
			no_network.setVisibility(View.GONE);
		}
		loading_view.setVisibility(View.GONE);
	}


	/**
	 * Field initializers run during construction, so this handler exists before onCreate or
	 * setTagAlias can use it.
	 */
	final Handler tagAliasHandler = new SchoolListAliasHandler(this);

	/**
	 * Message what codes that setTagAlias sends to tagAliasHandler: 1001 for the alias, 1002 for
	 * the tag set.
	 */
	final static int SET_TAGS = 1002, SET_ALIAS = 1001;

	/**
	 * 设置别名的回调
	 */
	final TagAliasCallback aliasCallback = new SchoolListAliasCallback(this);

	/**
	 * 设置标签的回调
	 */
	final TagAliasCallback tagCallback = new SchoolListTagsCallback(this);

}
