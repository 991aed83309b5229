/*
 * Lists class notices page by page, with pull-to-refresh, for the class, organisation and school
 * type stored in preferences. onCreate sets up a one-column vertical RecyclerView and then either
 * shows the no-network panel or calls onRefresh. onRefresh resets page to 1 and calls loadData,
 * whose success and error listeners hold this activity. They report back through NoticeHandler
 * messages and hideLoading, which share the list, adapter and footer. When the stored type is 1,
 * a toolbar action opens ClassNoticeStaffActivity for a result with request code 10.
 */
package com.company.hongsheng.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.RequestQueue;
import com.company.hongsheng.main.BaseActivity.AppCompatBaseActivity;
import com.company.hongsheng.fxt.adapter.ClassNoticeAdapter;
import com.company.hongsheng.fxt.bean.ArticleListBean;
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

public class ClassNoticeActivity extends AppCompatBaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.toolbar) Toolbar mToolbar;

    @BindView(R.id.ptr_layout) SwipeRefreshLayout mSwipeLayout;

    @BindView(R.id.list) RecyclerView list;

    @BindView(R.id.no_network) RelativeLayout no_network;

    @BindView(R.id.no_net_text) TextView no_net_text;

    @BindView(R.id.refresh_btn) TextView refresh_btn;

    @BindView(R.id.loading_view) RelativeLayout loading_view;

    Activity activity;

    ClassNoticeAdapter adapter;

    int total = 0;

    int currentCount = 0;

    /**
     * Page index sent with each request; it starts at 1 and onRefresh sets it back to 1 before
     * every reload.
     */
    int page = 1;

    List<ArticleListBean> dataList;

    List<ArticleListBean> moreDataList;

    NoticeHandler handler = new NoticeHandler(this);

    private GridLayoutManager layoutManager;

    HeaderAndFooterRecyclerViewAdapter headerAndFooterAdapter = null;

    EndlessRecyclerOnScrollListener onScrollListener = new NoticeScrollListener(this);

    private View.OnClickListener retryListener = new NoticeRetryClickListener(this);

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 1 is always added and then hidden unless the stored type is 1. getItem(0) is
        // that item, because this method adds nothing before it and does not call super.
        menu.add(0, 1, 0, "查看通知").setIcon(R.drawable.ic_staff_notice).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM| MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        if(PrefsUtils.getInt(activity,"type") == 1){
            menu.getItem(0).setVisible(true);
        }else{
            menu.getItem(0).setVisible(false);
        }
        return true;
    }

    /**
     * Id 1 starts ClassNoticeStaffActivity for a result and the home button closes this screen.
     * Both cases then still reach super, so the base class sees every selection.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        switch (item.getItemId()) {
            case 1:
                intent = new Intent(activity,ClassNoticeStaffActivity.class);

                startActivityForResult(intent,10);
                break;
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10) {
            onRefresh();
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);

        activity = this;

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
     * 刷新
     */
    @Override public void onRefresh() {

        page = 1;

        loadData();
    }

    final void loadData() {

        String url = this.getString(R.string.m_api) + "article/getArticleList";

        String urlParam = "";

        Map<String, String> param = new HashMap<String, String>();

        // cat_id and org_type are fixed values. The class id, organisation id and school type come
        // from preferences, and page with a page size of 10 selects the slice fetched.
        param.put("cat_id", "" + 3);

        // Only the single real_class_id int stored in preferences is sent, under the plural
        // real_class_ids key; a missing preference is sent as whatever PrefsUtils.getInt returns.
        param.put("real_class_ids", "" + PrefsUtils.getInt(activity,"real_class_id"));

        param.put("org_id", "" + PrefsUtils.getInt(activity,"org_id"));

        param.put("org_type", "" + 1);

        param.put("org_type_relat_type", "" + PrefsUtils.getInt(activity,"school_type"));

        param.put("page", "" + page);

        param.put("page_num", "" + 10);

        urlParam = AppUtils.buildRequestParams(url, param);

        System.out.println("response=" + url);

        System.out.println("response=" + urlParam);

        // Every call goes through the app's one Volley queue.
        RequestQueue queue = App.getRequestQueue(activity);

        FormJsonRequest request = new FormJsonRequest(url, urlParam, new NoticeListListener(this), new NoticeErrorListener(this));

        queue.add(request);
    }

    /**
     * Holds the activity only weakly, so queued messages do not keep a finished activity alive;
     * once it is collected, messages are dropped. A what of 0 refreshes the adapter and resets the
     * footer to Normal, 1 shows the network-error footer with retryListener, and other values are
     * ignored.
     */
    static class NoticeHandler extends Handler {
        private WeakReference<ClassNoticeActivity> activityRef;

        NoticeHandler(ClassNoticeActivity act) {
            activityRef = new WeakReference<ClassNoticeActivity>(act);
        }

        @Override public void handleMessage(Message msg) {
            ClassNoticeActivity c = activityRef.get();
            if (c != null) {
                switch (msg.what) {
                    case 0:
                        // adapter must already be set when a 0 message arrives, since it is
                        // dereferenced without a check.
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
     * once dataList has at least one row. It always hides the loading view.
     */
    public void hideLoading() {
        if (mSwipeLayout.isShown()) {
            mSwipeLayout.setRefreshing(false);
        }
        if (dataList != null && !dataList.isEmpty()) no_network.setVisibility(View.GONE);
        loading_view.setVisibility(View.GONE);
    }

}
