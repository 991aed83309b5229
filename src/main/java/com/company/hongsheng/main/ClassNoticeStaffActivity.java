/*
 * Shows a pull-to-refresh list of articles fetched page by page from article/getArticleList, and
 * opens a screen for publishing a new one. onCreate either shows a no-network panel or calls
 * onRefresh, which resets page to 1 and calls loadData. loadData builds the request from
 * stored preferences and hands responses and errors to two listener objects, each given this
 * activity. ClassNoticeStaffHandler turns message codes into adapter and footer updates on the
 * main thread. onLoadFinished clears the loading indicators, and a returned result code of 0x102
 * starts another refresh.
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
import com.company.hongsheng.fxt.recyclerview.EndlessRecyclerOnScrollListener;
import com.company.hongsheng.fxt.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.company.hongsheng.fxt.recyclerview.LoadingFooter;
import com.company.hongsheng.fxt.recyclerview.RecyclerViewStateUtils;
import com.company.hongsheng.fxt.network.FormJsonRequest;
import com.company.hongsheng.fxt.util.AppUtils;
import com.company.hongsheng.fxt.util.PrefsUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassNoticeStaffActivity extends AppCompatBaseActivity implements SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.ptr_layout)
    SwipeRefreshLayout mSwipeLayout;

    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.refresh_btn)
    TextView refresh_btn;

    @BindView(R.id.no_net_text)
    TextView no_net_text;

    @BindView(R.id.no_network)
    RelativeLayout no_network;

    @BindView(R.id.loading_view)
    RelativeLayout loading_view;

    /**
     * Set to this in onCreate and used as the Context for intents, network checks, preferences and
     * requests; it is null until onCreate runs.
     */
    Activity activity;

    ClassNoticeAdapter adapter;
    HeaderAndFooterRecyclerViewAdapter headerAndFooterAdapter = null;

    List<ArticleListBean> articleList;
    List<ArticleListBean> moreArticles;


    int total=0;
    int loadedCount = 0;

    /**
     * 1-based page index sent as the page parameter, with 10 items asked for per page; onRefresh
     * resets it to 1.
     */
    int page =1;


    private GridLayoutManager layoutManager;
    ClassNoticeStaffHandler handler = new ClassNoticeStaffHandler(this);

    /**
     * Holds the activity only through a WeakReference, so pending messages do not keep a finished
     * activity alive.
     */
    static class ClassNoticeStaffHandler extends Handler {

        private WeakReference<ClassNoticeStaffActivity> activityRef = null;

        ClassNoticeStaffHandler(ClassNoticeStaffActivity activity) {
            this.activityRef = new WeakReference<ClassNoticeStaffActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // The activity may already be collected when a message arrives; in that case the
            // message is dropped.
            final ClassNoticeStaffActivity activity = activityRef.get();
            if (activity != null) {
                // 0: list data changed, 1: loading failed
                switch (msg.what) {
                    case 0: {
                        // Code 0 redraws the list from the adapter's current data and returns the
                        // footer to its Normal state.
                        activity.adapter.notifyDataSetChanged();
                        RecyclerViewStateUtils.setFooterViewState(activity.list, LoadingFooter.LoadingFooterState.Normal);
                        break;
                    }
                    case 1: {
                        // Code 1 switches the footer to NetWorkError and attaches retryListener to
                        // it.
                        RecyclerViewStateUtils.setFooterViewState(activity, activity.list, 10,
                            LoadingFooter.LoadingFooterState.NetWorkError, activity.retryListener);
                        break;
                    }
                    default:
                        break;
                }
            }
        }
    };

    EndlessRecyclerOnScrollListener scrollListener = new ClassNoticeStaffScrollListener(this);

    private View.OnClickListener retryListener = new ClassNoticeStaffRetryListener(this);


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Id 1 is the value matched in onOptionsItemSelected; the label reads "publish notice".
        MenuItem add = menu.add(Menu.NONE,1,Menu.NONE,"发布通知");
        add.setIcon(R.drawable.ic_add).setShowAsAction(
            MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 1:
                Intent intent = new Intent(activity,ClassNoticePublicActivity.class);
                // Request code 10 is passed, but onActivityResult looks only at resultCode.
                startActivityForResult(intent,10);
                break;
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        activity = this;

        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.text_color_gray);

        // A GridLayoutManager with a single span lays the items out as one vertical column.
        layoutManager = new GridLayoutManager(activity,1);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        list.setHasFixedSize(true);
        list.setLayoutManager(layoutManager);
        list.setItemAnimator(new DefaultItemAnimator());

        // With no connection no request is made: the loading view, list and refresh button are
        // hidden, and only the no-network message is shown.
        if (!AppUtils.isNetworkAvailable(activity)) {
            loading_view.setVisibility(View.GONE);
            mSwipeLayout.setVisibility(View.GONE);
            refresh_btn.setVisibility(View.GONE);
            no_net_text.setVisibility(View.VISIBLE);
            no_net_text.setText("网络不给力，请稍后再试");
            no_network.setVisibility(View.VISIBLE);
        }else{
            // When connected, the first page loads at once; the swipe spinner is not switched on
            // for this first load.
            onRefresh();
        }
        
    }

    @Override
    public void onRefresh() {
        // Resetting page means a pull-to-refresh or a returned publish always reloads from the
        // first page.
        page =1;
        loadData();
    }

    final void loadData() {
        String url = getString(R.string.m_api) + "article/getArticleList";
        Map<String,String> params = new HashMap<String,String>();
        // cat_id 3, org_type 1 and page_num 10 are fixed; the other values come from stored
        // preferences.
        params.put("cat_id","3");
        // Appending "" turns each preference value into a string, so a null value is sent as the
        // text "null".
        params.put("staff_id",PrefsUtils.get(activity,"staff_id")+"");
        params.put("real_class_ids",PrefsUtils.get(activity,"real_class_id")+"");
        params.put("org_id",PrefsUtils.get(activity,"org_id")+"");
        params.put("org_type","1");
        params.put("org_type_relat_type",PrefsUtils.get(activity,"school_type")+"");
        params.put("page",page+"");
        params.put("page_num","10");
        // The built string is passed to FormJsonRequest together with url.
        String urlParams = AppUtils.buildRequestParams(url,params);

        System.out.println("response=" +url);
        System.out.println("response=" +urlParams);

        RequestQueue queue = App.getRequestQueue(activity);
        FormJsonRequest jsObjRequest = new FormJsonRequest(url,urlParams,new ClassNoticeStaffResponseListener(this),new ClassNoticeStaffErrorListener(this));
        queue.add(jsObjRequest);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 0x102 triggers anything, and requestCode is ignored. The spinner is
        // switched on first because onRefresh never shows it itself.
        switch (resultCode) {
            case 0x102:
                mSwipeLayout.setRefreshing(true);
                onRefresh();
                break;
            default:
                break;
        }
    }

    public void onLoadFinished(){
        // setRefreshing is only called while the swipe layout is on screen; after an offline start
        // it stays hidden.
        if(mSwipeLayout.isShown()){
            mSwipeLayout.setRefreshing(false);
        }
        // The no-network panel is hidden only once articleList holds at least one item, so an empty
        // result leaves it as it was.
        if(articleList != null && !articleList.isEmpty()){
            no_network.setVisibility(View.GONE);
        }
        // The loading view is hidden on every call, whatever the result.
        loading_view.setVisibility(View.GONE);
    }
}
