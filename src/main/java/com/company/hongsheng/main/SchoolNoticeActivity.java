/*
 * Shows school notices in a paged list, built the same way as the news screen but with a different
 * category and an added org_id filter. onRefresh resets page to 1 and requestNotices queues the
 * request, whose listeners are given this activity. NoticeHandler moves results to the screen:
 * message 0 refreshes the adapter and normalizes the footer, and message 1 shows the network-error
 * footer with retryListener.
 */
package com.company.hongsheng.main;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.hongsheng.main.BaseActivity.AppCompatBaseActivity;
import com.company.hongsheng.fxt.adapter.SchoolNoticeAdapter;
import com.company.hongsheng.fxt.bean.ArticleListBean;
import com.company.hongsheng.fxt.util.AppUtils;
import com.company.hongsheng.fxt.util.PrefsUtils;
import com.company.hongsheng.fxt.network.FormJsonRequest;
import com.company.hongsheng.fxt.recyclerview.EndlessRecyclerOnScrollListener;
import com.company.hongsheng.fxt.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.company.hongsheng.fxt.recyclerview.LoadingFooter;
import com.company.hongsheng.fxt.recyclerview.RecyclerViewStateUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SchoolNoticeActivity extends AppCompatBaseActivity implements SwipeRefreshLayout.OnRefreshListener {
	@BindView(R.id.loading_view) RelativeLayout loading_view;
	@BindView(R.id.no_network) RelativeLayout no_network;
	@BindView(R.id.toolbar) Toolbar mToolbar;
	@BindView(R.id.ptr_layout) SwipeRefreshLayout mSwipeLayout;
	@BindView(R.id.no_net_text) TextView no_net_text;
	@BindView(R.id.refresh_btn) TextView refresh_btn;
	@BindView(R.id.list) RecyclerView list;
	List<ArticleListBean> noticeList;
	List<ArticleListBean> extraNotices;
	/**
	 * Unlike the news screen, the adapter is created at construction, so message 0 always has an
	 * adapter to notify.
	 */
	SchoolNoticeAdapter adapter = new SchoolNoticeAdapter();
	Activity activity;
	int total = 0;
	int loadedCount = 0;
	int page = 1;
	private GridLayoutManager layoutManager;
	HeaderAndFooterRecyclerViewAdapter headerAdapter = null;

	/**
	 * A WeakReference keeps pending messages from pinning the activity; if it has been collected,
	 * the message is ignored.
	 */
	static class NoticeHandler extends Handler{
		private WeakReference<SchoolNoticeActivity> activityRef;

		NoticeHandler(SchoolNoticeActivity activity){
			this.activityRef = new WeakReference<SchoolNoticeActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			SchoolNoticeActivity activity = activityRef.get();
			if (activity != null){
				switch (msg.what) {
					case 1:
						// Switches the footer to NetWorkError, with retryListener as the retry
						// target.
						RecyclerViewStateUtils.setFooterViewState(activity, activity.list, 10, LoadingFooter.LoadingFooterState.NetWorkError, activity.retryListener);
						break;
					case 0:
						activity.adapter.notifyDataSetChanged();
						RecyclerViewStateUtils.setFooterViewState(activity.list, LoadingFooter.LoadingFooterState.Normal);
						break;
				}
			}
		}
	}

	NoticeHandler handler = new NoticeHandler(this);

	EndlessRecyclerOnScrollListener scrollListener = new SchoolNoticeScrollListener(this);

	private View.OnClickListener retryListener = new SchoolNoticeRetryListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_class);
		ButterKnife.bind(this);
		setSupportActionBar(mToolbar);
		activity = this;
      	mSwipeLayout.setOnRefreshListener(this);
		mSwipeLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.text_color_gray);
		layoutManager = new GridLayoutManager(activity, 1);
		layoutManager.setOrientation(GridLayoutManager.VERTICAL);
		layoutManager.setSmoothScrollbarEnabled(true);
		list.setHasFixedSize(true);
		list.setLayoutManager(layoutManager);
		list.setItemAnimator(new DefaultItemAnimator());
		// Offline start: the panel explains the problem, and since the swipe layout is hidden, no
		// notice request is sent.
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

	@Override
	public void onRefresh() {
		// Page restarts at 1 on every refresh. requestNotices reads the current page, so advancing
		// page before calling it requests the next batch of 10.
		page = 1;
		requestNotices();
	}

	final void requestNotices(){
		String url = getString(R.string.m_api)+"article/getArticleList";
		Map<String,String> formParams = new HashMap<>();
		// cat_id "2" separates notices from news, which uses "1"; org_id additionally narrows the
		// request to the stored school.
		formParams.put("cat_id","2");
		formParams.put("page",page+"");
		formParams.put("page_num","10");
		formParams.put("org_id", PrefsUtils.get(activity, "org_id")+"");
		formParams.put("org_type", "1");
		formParams.put("org_type_relat_type", PrefsUtils.get(activity, "school_type")+"");
		String urlParams = AppUtils.buildRequestParams(url,formParams);
		System.out.println("response=" + url);
		System.out.println("response=" + urlParams);
		FormJsonRequest jsObjRequest = new FormJsonRequest(url, urlParams, new SchoolNoticeResponseListener(this), new SchoolNoticeErrorListener(this));
		App.getRequestQueue(activity).add(jsObjRequest);
	}

	/**
	 * Clears the spinner if visible, hides no-network only for a non-empty noticeList, and always
	 * hides the loading view.
	 */
	public void updateViewState() {
		if (mSwipeLayout.isShown()) mSwipeLayout.setRefreshing(false);
		if(noticeList != null && !noticeList.isEmpty()){
			no_network.setVisibility(View.GONE);
		}
		loading_view.setVisibility(View.GONE);
	}

}
