/*
 * Shows a paged list of exam scores for one subject and exam, filtered by class ids passed in the
 * launching Intent. onCreate sets up the toolbar and a one-column vertical RecyclerView, then
 * either shows the no-network panel or calls onRefresh. onRefresh resets page to 1 and calls
 * loadScores, whose success and error listeners hold this activity. Results reach the UI through
 * GradeDetailHandler messages and finishLoading, which share the list, adapter and footer state
 * with those listeners.
 */
package com.company.hongsheng.main;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.RequestQueue;
import com.company.hongsheng.main.BaseActivity.AppCompatBaseActivity;
import com.company.hongsheng.fxt.adapter.ClassGradeDetailAdapter;
import com.company.hongsheng.fxt.bean.ScoreBean;
import com.company.hongsheng.fxt.network.FormJsonRequest;
import com.company.hongsheng.fxt.recyclerview.EndlessRecyclerOnScrollListener;
import com.company.hongsheng.fxt.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.company.hongsheng.fxt.recyclerview.LoadingFooter;
import com.company.hongsheng.fxt.recyclerview.RecyclerViewStateUtils;
import com.company.hongsheng.fxt.util.AppUtils;
import com.company.hongsheng.fxt.util.PrefsUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassListGradeDetailActivity extends AppCompatBaseActivity implements SwipeRefreshLayout.OnRefreshListener{
	@BindView(R.id.toolbar) Toolbar mToolbar;

	@BindView(R.id.ptr_layout) SwipeRefreshLayout mSwipeLayout;

	@BindView(R.id.list) RecyclerView list;

	@BindView(R.id.no_network) RelativeLayout no_network;

	@BindView(R.id.no_net_text) TextView no_net_text;

	@BindView(R.id.refresh_btn) TextView refresh_btn;
	
	@BindView(R.id.loading_view) RelativeLayout loading_view;

	Activity activity;

	ClassGradeDetailAdapter adapter;

	int totalCount = 0;

	int loadedCount = 0;

	/**
	 * Page index sent with each request; it starts at 1 and onRefresh sets it back to 1 before
	 * every reload.
	 */
	int page = 1;
	
	List<ScoreBean> scores;
	
	List<ScoreBean> pendingScores;
	
	GradeDetailHandler handler = new GradeDetailHandler(this);

	private GridLayoutManager layoutManager;

	HeaderAndFooterRecyclerViewAdapter headerFooterAdapter = null;

	EndlessRecyclerOnScrollListener scrollListener = new GradeDetailScrollListener(this);

	private View.OnClickListener retryListener = new RetryClickListener(this);

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_class);
		ButterKnife.bind(this);
		setSupportActionBar(mToolbar);

		activity = this;

		// The launching Intent must carry extras, because getExtras() is dereferenced directly; a
		// missing subject_name leaves only the fixed suffix as the title.
		getSupportActionBar().setTitle(this.getIntent().getExtras().getString("subject_name","")+"成绩列表");
		mSwipeLayout.setOnRefreshListener(this);
		mSwipeLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.text_color_gray);
		layoutManager = new GridLayoutManager(activity, 1);
		layoutManager.setOrientation(OrientationHelper.VERTICAL);
		layoutManager.setSmoothScrollbarEnabled(true);

		list.setHasFixedSize(true);
		list.setLayoutManager(layoutManager);
		list.setItemAnimator(new DefaultItemAnimator());

		// Without a network the list area and refresh button are hidden and only the message panel
		// shows, so no request is sent.
		if(!AppUtils.isNetworkAvailable(activity)){
			loading_view.setVisibility(View.GONE);
			mSwipeLayout.setVisibility(View.GONE);
			refresh_btn.setVisibility(View.GONE);
			no_net_text.setVisibility(View.VISIBLE);
			no_net_text.setText("网络不给力，请稍后再试");
			no_network.setVisibility(View.VISIBLE);
		}else{
			onRefresh();
		}
	}


	/**
	 * 刷新
	 */
	@Override
	public void onRefresh(){

		page = 1;

		loadScores();
	}



	final void loadScores(){

		String url = this.getString(R.string.m_api)+  "school_score/getScore";

		String urlParam = "";

		Map<String, String> param = new HashMap<String, String>();

		param.put("page", "" + page);

		// Each request asks for one page of 10 rows sorted by score, using whatever value page
		// holds when this runs.
		param.put("page_num", "" + 10);

		param.put("org_id", "" + PrefsUtils.getInt(activity,"org_id"));

		// Missing subject_id or exam_id extras are sent as 0; a missing real_class_ids extra puts
		// null in the map, which HashMap accepts.
		param.put("subject_id", "" + this.getIntent().getIntExtra("subject_id",0));

		param.put("exam_id", "" + this.getIntent().getIntExtra("exam_id",0));

		param.put("sort", "score");

		param.put("real_class_ids", this.getIntent().getStringExtra("real_class_ids"));

		urlParam = AppUtils.buildRequestParams(url, param);

		System.out.println("response="+url+urlParam);

		// Every call goes through the app's one Volley queue.
		RequestQueue queue = App.getRequestQueue(activity);

		FormJsonRequest request = new FormJsonRequest(url, urlParam, new ScoreListListener(this), new ScoreErrorListener(this));

		queue.add(request);
	}



	/**
	 * Holds the activity only weakly, so queued messages do not keep a finished activity alive;
	 * once it is collected, messages are dropped. A what of 0 refreshes the adapter and resets the
	 * footer to Normal, 1 shows the network-error footer wired to retryListener, and any other
	 * value is ignored.
	 */
	static class GradeDetailHandler extends Handler{
		private WeakReference<ClassListGradeDetailActivity> activityRef;

		GradeDetailHandler(ClassListGradeDetailActivity act){
			activityRef = new WeakReference<ClassListGradeDetailActivity>(act);
		}
		@Override
		public void handleMessage(Message msg){
			ClassListGradeDetailActivity c = activityRef.get();
			if(c != null) {
				switch (msg.what) {
					case 0:
						c.adapter.notifyDataSetChanged();
						RecyclerViewStateUtils.setFooterViewState(c.list, LoadingFooter.LoadingFooterState.Normal);
						break;
					case 1:
						RecyclerViewStateUtils.setFooterViewState(c, c.list, 10, LoadingFooter.LoadingFooterState.NetWorkError, c.retryListener);
						break;
				}
			}
		}
	}

	/**
	 * Stops the swipe spinner only while the layout is shown, and hides the no-network panel only
	 * once scores has at least one row. It always hides the loading view, so an empty first load
	 * leaves the no-network panel as it was.
	 */
	public void finishLoading(){
		if(mSwipeLayout.isShown()){
			mSwipeLayout.setRefreshing(false);
		}
		if(scores != null && !scores.isEmpty()) no_network.setVisibility(View.GONE);
		loading_view.setVisibility(View.GONE);
	}
}
