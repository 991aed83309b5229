/*
 * Lists the homework of the class stored in preferences under sticky date headers ("今天作业",
 * "昨天作业", then the date), with pull-to-refresh. onCreate either shows the no-network panel or
 * calls onRefresh, which calls loadData; HomeworkQueryResponseListener builds a new HomeworkAdapter
 * for each reply and HomeworkQueryErrorListener shows the network error, both ending in hideLoading.
 * The search bar opens HomeworkSearchActivity. When the stored type is 1 (staff) a toolbar action
 * opens HomeworkPublicActivity for a result, and its result code 258 reloads the list.
 */
package com.company.hongsheng.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.RequestQueue;
import com.company.hongsheng.main.BaseActivity.AppCompatBaseActivity;
import com.company.hongsheng.fxt.adapter.HomeworkAdapter;
import com.company.hongsheng.fxt.bean.HomeworkListBean;
import com.company.hongsheng.fxt.network.FormJsonRequest;
import com.company.hongsheng.fxt.util.AppUtils;
import com.company.hongsheng.fxt.util.PrefsUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class HomeworkQueryActivity extends AppCompatBaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    @BindView(R.id.toolbar) Toolbar mToolbar;

    @BindView(R.id.ptr_layout) SwipeRefreshLayout mSwipeLayout;

    @BindView(R.id.loading_view) RelativeLayout loading_view;

    @BindView(R.id.no_network) RelativeLayout no_network;

    @BindView(R.id.no_net_text) TextView no_net_text;

    @BindView(R.id.refresh_btn) TextView refresh_btn;

    @BindView(R.id.list) StickyListHeadersListView listView;

    @BindView(R.id.search_bar) LinearLayout search_bar;

    List<HomeworkListBean> homeworkList;

    HomeworkAdapter adapter;

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        // Only staff may publish, so the item is added for type 1 alone.
        if (PrefsUtils.getInt(context, "type") == 1) {
            menu.add(0, 1, 0, "发布作业").setIcon(R.drawable.ic_add).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        }
        return true;
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 1:
                startActivityForResult(new Intent(context, HomeworkPublicActivity.class), 10);
                break;
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_query);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);

        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.text_color_gray);
        search_bar.setOnClickListener(this);

        // Without a network no request is sent and only the message panel shows.
        if (!AppUtils.isNetworkAvailable(context)) {
            loading_view.setVisibility(View.GONE);
            mSwipeLayout.setVisibility(View.GONE);
            refresh_btn.setVisibility(View.GONE);
            no_net_text.setVisibility(View.VISIBLE);
            no_net_text.setText("网络不给力，请稍后再试");
            no_network.setVisibility(View.VISIBLE);
        } else {
            loading_view.setVisibility(View.VISIBLE);
            onRefresh();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_bar:
                startActivity(new Intent(context, HomeworkSearchActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 刷新
     */
    @Override public void onRefresh() {
        loadData();
    }

    final void loadData() {
        String url = getString(R.string.m_api) + "homework/getHomeworkList";

        Map<String, String> param = new HashMap<String, String>();

        // The list has no paging, so page 1 is asked for with room for the whole list.
        param.put("class_id", "" + PrefsUtils.getInt(context, "real_class_id"));

        param.put("page", "1");

        param.put("page_num", "100");

        String urlParam = AppUtils.buildRequestParams(url, param);

        System.out.println("response=" + url);

        RequestQueue queue = App.getRequestQueue(context);

        FormJsonRequest request = new FormJsonRequest(url, urlParam, new HomeworkQueryResponseListener(this), new HomeworkQueryErrorListener(this));

        queue.add(request);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 258 (0x102) is HomeworkPublicActivity's "published" result.
        if (resultCode == 258) {
            mSwipeLayout.setRefreshing(true);
            onRefresh();
        }
    }

    /**
     * Stops the swipe spinner, hides the no-network panel once the list has rows, and always hides
     * the loading view.
     */
    public void hideLoading() {
        if (mSwipeLayout.isShown()) {
            mSwipeLayout.setRefreshing(false);
        }
        if (homeworkList != null && !homeworkList.isEmpty()) {
            no_network.setVisibility(View.GONE);
        }
        loading_view.setVisibility(View.GONE);
    }
}
