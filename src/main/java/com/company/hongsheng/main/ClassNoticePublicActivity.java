/*
 * Form for a staff member to publish a notice with a title, a body and one or more target classes.
 * onCreate requests the staff member's classes using staff_id and org_id from preferences. Tapping
 * the class bar opens a dialog listing classList, and selectedClasses holds one flag per class. The
 * publish action validates the form, shows a loading dialog and calls publishNotice, which sends
 * the ids of the flagged classes.
 */
package com.company.hongsheng.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.RequestQueue;
import com.company.hongsheng.main.BaseActivity.AppCompatBaseActivity;
import com.company.hongsheng.fxt.adapter.StaffClassAdapter;
import com.company.hongsheng.fxt.bean.StaffClassBean;
import com.company.hongsheng.fxt.network.FormJsonRequest;
import com.company.hongsheng.fxt.util.AppUtils;
import com.company.hongsheng.fxt.util.PrefsUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassNoticePublicActivity extends AppCompatBaseActivity implements View.OnClickListener{
	@BindView(R.id.toolbar) Toolbar mToolbar;

	// UI references.
	@BindView(R.id.title) EditText title;

	@BindView(R.id.content) EditText content;

	@BindView(R.id.class_name_bar) RelativeLayout class_name_bar;

	@BindView(R.id.class_name) TextView class_name;

	List<StaffClassBean> classList;

	private Activity activity;
	private ListView classListView;
	private TextView confirmButton;
	private LayoutInflater inflater;

	StaffClassAdapter classAdapter;

	/**
	 * Index-aligned with classList; publishNotice reads it, so it must be set, with at least
	 * one true flag, before publishing.
	 */
	boolean[] selectedClasses;

	private Dialog progressDialog;

	private String classNames = "";

	@Override public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, 1, 0, "发布").setTitle("发布").setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
		return true;
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		// Handle presses on the action bar items
		switch (item.getItemId()) {
			case 1:
				title.setError(null);
				content.setError(null);

				// The class bar's label is the check that a target was chosen; an empty label
				// blocks publishing with a toast.
				String className = class_name.getText().toString();

				String titleStr = title.getText().toString();
				String contentStr = content.getText().toString();
				boolean cancel = false;
				View focusView = null;

				// Both fields are checked before deciding, so both can show errors at once;
				// focusView ends on the last empty one, content when both are empty.
				if (TextUtils.isEmpty(titleStr)) {
					title.setError(getString(R.string.error_field_required));
					focusView = title;
					cancel = true;
				}

				if (TextUtils.isEmpty(contentStr)) {
					content.setError(getString(R.string.error_field_required));
					focusView = content;
					cancel = true;
				}

				if (cancel) {
					// There was an error; focus the last form field with an error.
					focusView.requestFocus();
				} else if(TextUtils.isEmpty(className)){
					Toast.makeText(activity,"作业对象还没有选择",Toast.LENGTH_SHORT).show();
				} else {
					// Kept in progressDialog so hideLoading can close it later;
					// hideLoading relies on this branch having run first.
					progressDialog = AppUtils.createLoadingDialog(this,"正在发布中，请稍候...");
					progressDialog.show();
					publishNotice();
				}
				break;
			case android.R.id.home:
				finish();
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_class_notice_public);
		ButterKnife.bind(this);
		setSupportActionBar(mToolbar);

		activity = this;

		inflater = (LayoutInflater) getSystemService(
				LAYOUT_INFLATER_SERVICE);

		// Classes are requested once at creation; showClassDialog opens only after classList is
		// non-empty.
		loadStaffClasses(PrefsUtils.getInt(activity,"staff_id"),PrefsUtils.getInt(activity,"org_id"));
		class_name_bar.setOnClickListener(this);
	}

	@Override
	public void onClick(View v){
		switch (v.getId()){
			case R.id.class_name_bar:
				showClassDialog();
				break;
			default:
				break;
		}
	}

	private void loadStaffClasses(int staffId,int schId) {
		String url = this.getString(R.string.m_api) + "school_staff_class/getStaffClass";

		String urlParam = "";

		Map<String, String> param = new HashMap<String, String>();

		param.put("staff_id", "" + staffId);

		param.put("org_id", "" + schId);

		urlParam = AppUtils.buildRequestParams(url, param);

		System.out.println("response="+url);

		RequestQueue queue = App.getRequestQueue(activity);

		FormJsonRequest request = new FormJsonRequest(url, urlParam, new StaffClassListener(this), new NoopErrorListener(this));

		queue.add(request);
	}

	private void publishNotice(){
		String url = this.getString(R.string.m_api)+  "article/publishNotice";

		String urlParam = "";

		Map<String, String> param = new HashMap<String, String>();

		param.put("staff_id", "" + PrefsUtils.getInt(activity,"staff_id"));

		param.put("org_id", "" + PrefsUtils.getInt(activity,"org_id"));

		param.put("title", title.getText().toString());

		param.put("content", content.getText().toString());

		StringBuilder strBuff = new StringBuilder();
		// Appends the stf_cls_id of each flagged class followed by a comma, and the substring then
		// drops the last comma. For example, flags {true,false,true} over ids 5, 9, 7 give "5,7,"
		// and then "5,7".
		for(int i = 0; i < selectedClasses.length; i++){
			if(selectedClasses[i]){
				strBuff.append(classList.get(i).getStf_cls_id()+",");
			}
		}

		param.put("stf_cls_id", strBuff.toString().substring(0,strBuff.toString().length()-1));

		urlParam = AppUtils.buildRequestParams(url, param);

		System.out.println("response="+url);

		System.out.println("response="+urlParam);

		RequestQueue queue = App.getRequestQueue(activity);

		FormJsonRequest request = new FormJsonRequest(url, urlParam, new PublishResponseListener(this), new  ClassNoticePublicErrorListener(this));

		queue.add(request);
	}

	public void showClassDialog(){
		if(classList != null && classList.size() > 0) {
			View v = inflater.inflate(R.layout.class_dialog, null);
			final AlertDialog dialog = new AlertDialog.Builder(this, R.style.loading_dialog).create();
			// Back presses and outside taps do not close the dialog, so key events are left to
			// ClassNoticePublicKeyListener.
			dialog.setCancelable(false);
			//增加返回按钮监听
			dialog.setOnKeyListener(new ClassNoticePublicKeyListener(this,dialog));
			dialog.setView(v);
			dialog.show();

			// The dialog is shown before its window content is replaced with class_dialog, so the
			// list and confirm button are looked up from the window rather than from v.
			Window window = dialog.getWindow();
			window.setContentView(R.layout.class_dialog);
			classListView = (ListView) window.findViewById(R.id.list);
			confirmButton = (TextView) window.findViewById(R.id.confire);

			// A new adapter over classList is built each time the dialog opens.
			classAdapter = new StaffClassAdapter(this,classList);
			classListView.setAdapter(classAdapter);

			classListView.setOnItemClickListener(new ClassNoticePublicItemClickListener(this));
			confirmButton.setOnClickListener(new ClassNoticePublicConfirmListener(this,dialog));
		}else{
			Toast.makeText(this,"没有数据",Toast.LENGTH_SHORT).show();
		}
	}

	public void hideLoading(){
		progressDialog.dismiss();
	}

	/**
	 * The publish request failed in transport: the loading dialog closes and the form stays open.
	 */
	public void onRequestError(){
		hideLoading();
		Toast.makeText(activity,"发布失败",Toast.LENGTH_SHORT).show();
	}
}
