/*
 * Shows the student's bonus records in a single-column list with pull-to-refresh, below the avatar
 * and name stored in preferences. onCreate sets up the list, then either shows the offline panel
 * or calls onRefresh. onRefresh resets page to 1 and runs loadBonus, which posts org_id,
 * student_id, page and a page size of 10; results go to BonusResponseListener and failures to
 * BonusErrorListener. finishLoading ends the spinner and loading view afterwards. BonusHandler
 * turns message 0 into a list redraw and message 1 into an error footer with retryListener, while
 * BonusScrollListener and BonusRetryClickListener are given this activity to drive further loads.
 */
package com.company.hongsheng.main;

import android.app.Activity;
import android.net.Uri;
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

import com.android.volley.RequestQueue;
import com.company.hongsheng.main.BaseActivity.AppCompatBaseActivity;
import com.company.hongsheng.fxt.adapter.BonusAdapter;
import com.company.hongsheng.fxt.bean.BonusListBean;
import com.company.hongsheng.fxt.network.FormJsonRequest;
import com.company.hongsheng.fxt.recyclerview.EndlessRecyclerOnScrollListener;
import com.company.hongsheng.fxt.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.company.hongsheng.fxt.recyclerview.LoadingFooter;
import com.company.hongsheng.fxt.recyclerview.RecyclerViewStateUtils;
import com.company.hongsheng.fxt.util.AppUtils;
import com.company.hongsheng.fxt.util.PrefsUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BonusActivity extends AppCompatBaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.ptr_layout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.loading_view)
    RelativeLayout loading_view;
    @BindView(R.id.head_img)
    SimpleDraweeView head_img;
    @BindView(R.id.name_text)
    TextView name_text;
    @BindView(R.id.class_text)
    TextView class_text;
    @BindView(R.id.no_network)
    RelativeLayout no_network;
    @BindView(R.id.no_net_text)
    TextView no_net_text;
    @BindView(R.id.refresh_btn)
    TextView refresh_btn;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;


    BonusAdapter adapter;
    Activity activity;
    List<BonusListBean> bonusList;
    List<BonusListBean> newBonusList;
    /**
     * totalCount and loadedCount start at zero and are not changed anywhere in this class.
     */
    int totalCount = 0;
    int loadedCount = 0;
    /**
     * Page number sent to the server. It starts at 1, and onRefresh resets it to 1.
     */
    int page = 1;
    /**
     * Built along with the activity and holds it only weakly, so queued messages don't keep it
     * alive.
     */
    BonusHandler handler = new BonusHandler(this);
    private GridLayoutManager layoutManager;
    HeaderAndFooterRecyclerViewAdapter wrapperAdapter = null;
    /**
     * The scroll and retry listeners are created during field initialisation and keep a reference
     * to this activity.
     */
    EndlessRecyclerOnScrollListener scrollListener = new BonusScrollListener(this);
    private View.OnClickListener retryListener = new BonusRetryClickListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bonus);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);

        activity = this;

        // 初始化个人信息
        head_img.setImageURI(Uri.parse(getString(R.string.m_api_base) + PrefsUtils.getString(activity, "headimg_url").replaceAll("\\\\", "/")));
        name_text.setText(PrefsUtils.getString(activity, "realname"));

        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.text_color_gray);

        // A GridLayoutManager with a single span gives a plain vertical list.
        layoutManager = new GridLayoutManager(activity, 1);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);                   //设置为竖直排列
        layoutManager.setSmoothScrollbarEnabled(true);                              //启用平滑滚动条

        // Tells RecyclerView that changes to the items don't change the size of the view itself.
        list.setHasFixedSize(true);                                                 //固定高宽
        list.setLayoutManager(layoutManager);                                       //设置布局管理器
        list.setItemAnimator(new DefaultItemAnimator());                            //设置默认动画

        // With no network at start, the swipe layout is hidden too and no request is sent.
        if (!AppUtils.isNetworkAvailable(activity)) {
            loading_view.setVisibility(View.GONE);
            mSwipeLayout.setVisibility(View.GONE);
            refresh_btn.setVisibility(View.GONE);
            no_net_text.setVisibility(View.VISIBLE);
            no_net_text.setText("\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
            no_network.setVisibility(View.VISIBLE);
        } else {
            onRefresh();
        }
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh always starts again from the first page.
        page = 1;
        loadBonus();
    }

    final void loadBonus() {
        String url = getString(R.string.m_api) + "school_bonus/getBonus";
        Map<String, String> params = new HashMap<String, String>();
        params.put("org_id", PrefsUtils.getInt(activity, "org_id") + "");
        params.put("student_id", PrefsUtils.getInt(activity, "student_id") + "");
        params.put("page", page + "");
        // The page size is fixed at 10 items per request.
        params.put("page_num", 10 + "");

        String request = AppUtils.buildRequestParams(url, params);
        // The URL and the built form body are both printed to standard output before the request
        // is queued.
        System.out.println("response=" + url);
        System.out.println("response=" + request);
        RequestQueue requestQueue = App.getRequestQueue(activity);
        FormJsonRequest jsonRequest = new FormJsonRequest(url, request, new BonusResponseListener(this), new BonusErrorListener(this));
        requestQueue.add(jsonRequest);
    }

    public void finishLoading() {
        // The spinner is only cleared when the swipe layout is on screen.
        if (mSwipeLayout.isShown()) {
            mSwipeLayout.setRefreshing(false);
        }
        // The no-network panel is hidden only once bonus data exists. With a null or empty list it
        // keeps its current state.
        if (bonusList != null && (!bonusList.isEmpty())) {
            no_network.setVisibility(View.GONE);
        }
        loading_view.setVisibility(View.GONE);
    }


    /**
     * 处理加载数据成功和失败的handler
     */
    static class BonusHandler extends Handler {
        private WeakReference<BonusActivity> activityRef;

        BonusHandler(BonusActivity activity) {
            activityRef = new WeakReference<BonusActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Returns early once the activity has been collected, so later messages are dropped.
            BonusActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                // Message 0: the data changed, so the adapter redraws and the footer goes back to
                // Normal.
                case 0:
                    activity.adapter.notifyDataSetChanged();
                    RecyclerViewStateUtils.setFooterViewState(activity.list, LoadingFooter.LoadingFooterState.Normal);
                    break;
                case 1:
                    // Message 1: shows the network-error footer with retryListener attached, so a
                    // tap on it can start another load.
                    RecyclerViewStateUtils.setFooterViewState(activity, activity.list, 10, LoadingFooter.LoadingFooterState.NetWorkError, activity.retryListener);
                    break;
                default:
                    break;
            }
        }
    }

}
