/*
 * Shows the exam results of one class in a sticky-header list with pull-to-refresh, and offers a
 * subject picker dialog from the toolbar. When online, onCreate sets the title from the
 * "class_name" extra and starts the subject and exam requests together; a swipe reloads only the
 * exams. The dialog is built from the subjects list, highlights selectedIndex and hands clicks to
 * a listener that holds the dialog. selectedSubjectId, unless it is -1, adds a subject_id filter
 * to the next exam request.
 */
package com.company.hongsheng.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.hongsheng.main.BaseActivity.AppCompatBaseActivity;
import com.company.hongsheng.fxt.adapter.GradeAdapter;
import com.company.hongsheng.fxt.adapter.SubjectAdapter;
import com.company.hongsheng.fxt.bean.GradeListBean;
import com.company.hongsheng.fxt.bean.SubjectBean;
import com.company.hongsheng.fxt.network.FormJsonRequest;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import com.company.hongsheng.fxt.util.AppUtils;
import com.company.hongsheng.fxt.util.PrefsUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassListGradeActivity extends AppCompatBaseActivity implements SwipeRefreshLayout.OnRefreshListener {
	@BindView(R.id.list)
	StickyListHeadersListView listView;
	@BindView(R.id.ptr_layout)
	SwipeRefreshLayout mSwipeLayout;
	@BindView(R.id.loading_view)
	RelativeLayout loading_view;
	List<GradeListBean> grades;
	@BindView(R.id.refresh_btn)
	TextView refresh_btn;
	@BindView(R.id.no_net_text)
	TextView no_net_text;
	@BindView(R.id.no_network)
	RelativeLayout no_network;
	@BindView(R.id.toolbar)
	Toolbar mToolbar;
	List<SubjectBean> subjects;
	private ListView dialogList;
	private SubjectAdapter subjectAdapter;
	/**
	 * Both start on "全部" (row 0, id -1), and loadExams skips the filter for -1, so the first
	 * request asks for every subject.
	 */
	int selectedIndex = 0, selectedSubjectId = -1;
	GradeAdapter gradeAdapter;
	private Activity activity;
	private LayoutInflater inflater;


	@Override public boolean onCreateOptionsMenu(Menu menu) {
		//查看科目按钮
		menu.add(Menu.NONE, 1, 0, "查看科目").setIcon(R.drawable.ic_class).setShowAsAction(
				MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
		//班级学生列表，点学生看他的成绩
		menu.add(Menu.NONE, 2, 1, "学生成绩").setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
		return true;
	}


	@Override public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				break;
			case 1:
				showSubjectDialog();
				break;
			case 2:
				Intent intent = new Intent(activity, StudentListActivity.class);
				intent.putExtra("real_class_ids", getIntent().getStringExtra("real_class_ids"));
				startActivity(intent);
				break;
			default:
				break;
		}
		return super.onOptionsItemSelected(item);
	}


	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_class_grade);
		ButterKnife.bind(this);
		setSupportActionBar(mToolbar);
		// The title comes from the "class_name" extra; it only works because setSupportActionBar
		// was called just above.
		getSupportActionBar().setTitle(getIntent().getStringExtra("class_name"));
		activity = this;
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mSwipeLayout.setOnRefreshListener(this);
		mSwipeLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.text_color_gray);
		if (!AppUtils.isNetworkAvailable(activity)) {//网络状态显示
			loading_view.setVisibility(View.GONE);
			mSwipeLayout.setVisibility(View.GONE);
			refresh_btn.setVisibility(View.GONE);
			no_net_text.setVisibility(View.VISIBLE);
			no_net_text.setText("网络不给力，请稍后再试");
			no_network.setVisibility(View.VISIBLE);
		} else {//加载网络数据
			// The two requests run independently and either may finish first, so subjects can
			// still be null when the menu is tapped; showSubjectDialog covers that case with a
			// toast.
			loadSubjects();//加载科目数据
			onRefresh();
		}
	}


	//刷新
	@Override public void onRefresh() {
		loadExams();
	}


	private void loadExams() {
		String url = getString(R.string.m_api) + "school_exam/getExam";
		Map<String, String> body = new HashMap<String, String>();
		// Requests page 1 with 100 entries per page, so at most the first 100 exams are returned.
		body.put("page", "1");
		body.put("page_num", "100");
		if (selectedSubjectId != -1)
			body.put("subject_id", "" + selectedSubjectId);
		// The class ids are taken from the launching intent, not from preferences as on the other
		// screens.
		body.put("real_class_ids", getIntent().getStringExtra("real_class_ids"));
		body.put("org_id", "" + PrefsUtils.getInt(activity, "org_id"));
		String params = AppUtils.buildRequestParams(url, body);
		System.out.println("response=" + url);
		App.getRequestQueue(activity)
				.add(new FormJsonRequest(url, params, new GradeListListener(this), new GradeListErrorListener(this)));
	}


	private void loadSubjects() {//加载科目
		String url = getString(R.string.m_api) + "school_subject/getSubject";
		Map<String, String> body = new HashMap<String, String>();
		body.put("school_type", "" + PrefsUtils.getInt(activity, "school_type"));
		body.put("org_id", "" + PrefsUtils.getInt(activity, "org_id"));
		String params = AppUtils.buildRequestParams(url, body);
		System.out.println("response=" + url);
		App.getRequestQueue(activity)
				.add(new FormJsonRequest(url, params, new SubjectListListener(this), new SubjectErrorListener(this)));
	}


	public void showSubjectDialog() {//显示科目的弹窗
		// When the list is null or empty, a "no data" toast is shown and no dialog is created.
		if (subjects != null && subjects.size() > 0) {
			View queryView = inflater.inflate(R.layout.subject_dialog, null);
			AlertDialog d = new AlertDialog.Builder(this, R.style.loading_dialog).create();
			// Since the dialog is not cancelable, back-key handling is left to DialogKeyListener.
			d.setCancelable(false);
			d.setOnKeyListener(new DialogKeyListener(this, d));
			d.setView(queryView);
			d.show();
			Window window = d.getWindow();
			// Setting the content after show replaces the inflated queryView, so the ListView is
			// looked up through the window.
			window.setContentView(R.layout.subject_dialog);
			dialogList = (ListView) window.findViewById(R.id.list);
			subjectAdapter = new SubjectAdapter(this, subjects);
			// Highlights the previously chosen subject, which is row 0 on first open.
			subjectAdapter.setSelectedPosition(selectedIndex);
			dialogList.setAdapter(subjectAdapter);
			dialogList.setOnItemClickListener(new SubjectItemClickListener(this, d));
		} else {
			Toast.makeText(activity, "没有数据", Toast.LENGTH_SHORT).show();
		}

	}


	/**
	 * Stops the swipe spinner only while the layout is shown, then always hides the inline loader.
	 */
	public void hideLoading() {//隐藏加载条
		if (mSwipeLayout.isShown()) {
			mSwipeLayout.setRefreshing(false);
		}
		loading_view.setVisibility(View.GONE);
	}

}
