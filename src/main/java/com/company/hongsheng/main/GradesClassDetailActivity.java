/*
 * Shows one student's scores for one subject, ten per page, in a pull-to-refresh list whose footer
 * reports the paging state. onCreate titles the screen from the "subject_name" extra and, when the
 * network is up, calls onRefresh, which resets page to 1 before loadScores. loadScores reads the
 * page field, so any caller must set page before calling it. The response, error, scroll and retry
 * listener objects each receive this activity. MessageHandler brings results to the UI thread:
 * what 0 refreshes the adapter and resets the footer, and what 1 shows a network-error footer with
 * the retry listener.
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

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.company.hongsheng.main.BaseActivity.AppCompatBaseActivity;
import com.company.hongsheng.fxt.adapter.GradesClassDetailAdapter;
import com.company.hongsheng.fxt.bean.ScoreBean;
import com.company.hongsheng.fxt.network.FormJsonRequest;
import com.company.hongsheng.fxt.recyclerview.EndlessRecyclerOnScrollListener;
import com.company.hongsheng.fxt.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.company.hongsheng.fxt.recyclerview.LoadingFooter;
import com.company.hongsheng.fxt.recyclerview.RecyclerViewStateUtils;
import com.company.hongsheng.fxt.util.AppUtils;
import com.company.hongsheng.fxt.util.PrefsUtils;

import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GradesClassDetailActivity extends AppCompatBaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.ptr_layout)
    SwipeRefreshLayout mSwipeLayout;

    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.no_network)
    RelativeLayout no_network;

    @BindView(R.id.no_net_text)
    TextView no_net_text;

    @BindView(R.id.refresh_btn)
    TextView refresh_btn;

    @BindView(R.id.loading_view)
    RelativeLayout loading_view;

    Activity activity;

    private GridLayoutManager layoutManager;


    GradesClassDetailAdapter adapter;
    List<ScoreBean> scores;
    List<ScoreBean> loadedScores;

    /**
     * page is 1-based and starts at 1; both counters start at 0.
     */
    int totalCount = 0;
    int loadedCount = 0;
    int page = 1;
    MessageHandler messageHandler = new MessageHandler(this);

    /**
     * The handler is a static nested class holding only a WeakReference, so queued messages do not
     * keep the activity alive. Once the activity has been collected, its messages are dropped.
     */
    static class MessageHandler extends Handler {
        private WeakReference<GradesClassDetailActivity> activityRef;

        MessageHandler(GradesClassDetailActivity activity) {
            activityRef = new WeakReference<GradesClassDetailActivity>(activity);
        }

        @Override
        public void handleMessage(Message message) {
            GradesClassDetailActivity activity = activityRef.get();
            if (activity != null) {
                switch (message.what) {
                    case 0:
                        // Case 0 dereferences adapter, so adapter must be set before a 0 message
                        // is sent.
                        activity.adapter.notifyDataSetChanged();
                        RecyclerViewStateUtils.setFooterViewState(activity.list, LoadingFooter.LoadingFooterState.Normal);
                        break;
                    case 1:
                        // Any what value other than 0 or 1 is ignored.
                        RecyclerViewStateUtils.setFooterViewState(activity, activity.list, 10, LoadingFooter.LoadingFooterState.NetWorkError, activity.retryListener);
                        break;
                }
            }

        }
    }

    HeaderAndFooterRecyclerViewAdapter headerAdapter = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);

        activity = this;

        // getExtras() must be non-null here; a missing subject_name yields "", so the title is
        // just the suffix.
        getSupportActionBar().setTitle(getIntent().getExtras().getString("subject_name", "") + "成绩列表");

        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.text_color_gray);


        layoutManager = new GridLayoutManager(activity, 1);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        list.setHasFixedSize(true);
        list.setLayoutManager(layoutManager);

        list.setItemAnimator(new DefaultItemAnimator());

        if (!(AppUtils.isNetworkAvailable(activity))) {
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
        // Pull-to-refresh and the first load both restart from page 1.
        page = 1;
        loadScores();
    }

    /**
     * These listener objects are built during field initialisation, before onCreate has bound any
     * views, so they must not touch views when constructed.
     */
    EndlessRecyclerOnScrollListener scrollListener = new GradesClassDetailScrollListener(this);

    private View.OnClickListener retryListener = new GradesClassDetailRetryListener(this);

    final void loadScores() {
        String url = getString(R.string.m_api) + "school_score/getScore";
        Map<String, String> params = new HashMap<String, String>();

        params.put("page", "" + page);
        // The page size is fixed at "10", the same 10 passed to the network-error footer.
        params.put("page_num","10");
        // A missing student_id or subject_id is sent as "0", because both reads default to 0.
        params.put("student_id", "" + getIntent().getExtras().getInt("student_id"));
        params.put("org_id", "" + PrefsUtils.getInt(activity, "org_id"));
        params.put("subject_id", "" + getIntent().getIntExtra("subject_id", 0));

        String body = AppUtils.buildRequestParams(url, params);

        // This prints the request body as well as the url.
        System.out.println("response=" + url + body);

        RequestQueue requestQueue = App.getRequestQueue(activity);

        Response.Listener<JSONObject> listener = new GradesClassDetailResponseListener(this);
        Response.ErrorListener errorListener = new GradesClassDetailErrorListener(this);

        FormJsonRequest jsonRequest = new FormJsonRequest(url, body, listener, errorListener);
        requestQueue.add(jsonRequest);


    }

    public void hideLoading() {
        // The refresh spinner is stopped only while the swipe layout is visible; it is GONE in the
        // offline state.
        if (mSwipeLayout.isShown()) {
            mSwipeLayout.setRefreshing(false);
        }

        // The no-network panel is hidden only when at least one score is held; a null or empty
        // list leaves it as it was.
        if (scores != null && !scores.isEmpty()) {
            no_network.setVisibility(View.GONE);
        }

        loading_view.setVisibility(View.GONE);
    }
}
