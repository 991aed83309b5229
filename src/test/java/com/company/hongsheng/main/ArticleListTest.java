/*
 * Tests the two article lists, school notices and school news, against the local school server,
 * with a student session stored before each test. After building an activity, each test polls
 * TestSupport.waitFor on fields that the activity fills once its asynchronous load returns.
 * scrollToEnd and clickRow stand in for gestures: the first hands the endless-scroll listener an
 * idle state to request the next page, and the second clicks a row and reads the intent it
 * started. Coverage spans paging, the footer states, pull-to-refresh, and both the server-message
 * and network-failure displays.
 */
package com.company.hongsheng.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.company.hongsheng.fxt.recyclerview.EndlessRecyclerOnScrollListener;
import com.company.hongsheng.fxt.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.company.hongsheng.fxt.bean.ArticleListBean;
import com.company.hongsheng.fxt.recyclerview.LoadingFooter.LoadingFooterState;
import com.company.hongsheng.fxt.recyclerview.RecyclerViewStateUtils;
import com.company.hongsheng.fxt.util.PrefsUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import schoolserver.SchoolServer;

/** School news (cat_id 1) and school notices (cat_id 2): load, page, refresh, open, errors. */
@RunWith(RobolectricTestRunner.class)
public class ArticleListTest {
    /**
     * Same host and port the server binds; used to build the expected article and image URLs.
     */
    private static final String BASE = "http://127.0.0.1:18080/";
    private SchoolServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // A new server for each test; a test that stops and restarts it reassigns this field, so
        // tearDown stops the live instance.
        server = SchoolServer.start(18080);
        TestSupport.studentSession(context);
    }

    @After
    public void tearDown() {
        // Null when a test has already stopped the server and cleared the field, as
        // newsWithoutServerShowsNetworkError does, so stop is not called a second time.
        if (server != null) server.stop();
    }

    /** Brings the list's last row into sight and lets it come to rest, as a user's fling does. */
    private static void scrollToEnd(RecyclerView list, EndlessRecyclerOnScrollListener listener) {
        // Scrolling to the last adapter position and idling lets layout place that row. The IDLE
        // state is then delivered straight to the listener, because scrollToPosition by itself
        // reports no scroll-state change.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        listener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
    }

    private static Intent clickRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (row.findViewById(R.id.view) != null ? row.findViewById(R.id.view) : row).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void noticesLoadPageToTheEndRefreshAndOpen() {
        // First page: the server is expected to report 12 notices in total and to return 10 of
        // them.
        SchoolNoticeActivity activity = Robolectric.buildActivity(SchoolNoticeActivity.class).setup().get();
        TestSupport.waitFor(() -> activity.headerAdapter != null);
        assertEquals("学校通知", activity.mToolbar.getTitle());
        assertEquals(10, activity.noticeList.size());
        assertEquals(12, activity.total);

        // The first scroll to the end fetches page 2 with the last 2 notices and returns the
        // footer to Normal. With all 12 loaded, a second scroll is expected to set TheEnd and
        // leave page at 2.
        scrollToEnd(activity.list, activity.scrollListener);
        TestSupport.waitFor(() -> activity.noticeList.size() == 12);
        assertEquals(LoadingFooterState.Normal, RecyclerViewStateUtils.getFooterViewState(activity.list));
        scrollToEnd(activity.list, activity.scrollListener);
        assertEquals(LoadingFooterState.TheEnd, RecyclerViewStateUtils.getFooterViewState(activity.list));
        assertEquals(2, activity.page);

        // Clicking position 11 is expected to open article 15 with jump_page bbs; the intent is
        // then fed to WebViewActivity to check that it loads that URL under that title.
        Intent detail = clickRow(activity.list, 11);
        assertEquals(WebViewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(BASE + "article/15.html", detail.getStringExtra("url"));
        assertEquals("bbs", detail.getStringExtra("jump_page"));
        assertEquals("校园开放日通知", detail.getStringExtra("title"));
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, detail).setup().get();
        assertEquals(BASE + "article/15.html", shadowOf(page.webview).getLastLoadedUrl());
        assertEquals("校园开放日通知", page.getSupportActionBar().getTitle());

        // Refresh goes back to page 1 and replaces the 12 rows with the first 10, so the size
        // dropping to 10 marks the end of the reload.
        activity.onRefresh();
        TestSupport.waitFor(() -> activity.noticeList.size() == 10);
        assertEquals(1, activity.page);
        assertEquals("开学典礼通知", ((TextView) activity.list.findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void failedNextPageShowsRetryFooterThatLoadsItAgain() {
        SchoolNoticeActivity activity = Robolectric.buildActivity(SchoolNoticeActivity.class).setup().get();
        TestSupport.waitFor(() -> activity.headerAdapter != null);
        // With the server down, the next-page request fails: the footer is expected to show
        // NetWorkError while the 10 notices already loaded stay.
        server.stop();
        scrollToEnd(activity.list, activity.scrollListener);
        TestSupport.waitFor(() -> RecyclerViewStateUtils.getFooterViewState(activity.list) == LoadingFooterState.NetWorkError);
        assertEquals(10, activity.noticeList.size());

        // A server on the same port answers the retry; clicking the footer view loads the failed
        // page again, bringing the list to 12.
        server = SchoolServer.start(18080);
        ((HeaderAndFooterRecyclerViewAdapter) activity.list.getAdapter()).getFooterView().performClick();
        TestSupport.waitFor(() -> activity.noticeList.size() == 12);
        assertEquals(LoadingFooterState.Normal, RecyclerViewStateUtils.getFooterViewState(activity.list));
    }

    @Test
    public void serverErrorShowsItsMsg() {
        // org_id 99 makes the server answer with an error message, and the screen is expected to
        // show that message, 暂无数据, in place of the hidden list.
        PrefsUtils.put(context, "org_id", 99);
        SchoolNoticeActivity activity = Robolectric.buildActivity(SchoolNoticeActivity.class).setup().get();
        TestSupport.waitFor(() -> activity.no_network.getVisibility() == View.VISIBLE);
        assertEquals("暂无数据", activity.no_net_text.getText().toString());
        assertEquals(View.GONE, activity.mSwipeLayout.getVisibility());
    }

    @Test
    public void newsLoadRefreshAndOpen() {
        SchoolNewsActivity activity = Robolectric.buildActivity(SchoolNewsActivity.class).setup().get();
        TestSupport.waitFor(() -> activity.headerAdapter != null);
        assertEquals("校园动态", activity.mToolbar.getTitle());
        // News has 3 items, less than one page, so scrolling to the end is expected to leave page
        // at 1 without another fetch.
        assertEquals(3, activity.newsList.size());
        scrollToEnd(activity.list, activity.scrollListener);
        assertEquals(1, activity.page);

        Intent detail = clickRow(activity.list, 0);
        assertEquals(BASE + "article/1.html", detail.getStringExtra("url"));
        assertEquals("news", detail.getStringExtra("jump_page"));
        assertEquals(BASE + "static/image/article_1.png", detail.getStringExtra("show_img"));

        // Refresh is expected to replace the list object itself, so a reference comparison detects
        // the end of the reload even though the size stays at 3.
        List<ArticleListBean> before = activity.newsList;
        activity.onRefresh();
        TestSupport.waitFor(() -> activity.newsList != before);
        assertEquals(3, activity.newsList.size());
    }

    @Test
    public void newsWithoutServerShowsNetworkError() {
        // Stopping the server and clearing the field makes the first load fail; the screen is
        // expected to show the network_error string.
        server.stop();
        server = null;
        SchoolNewsActivity activity = Robolectric.buildActivity(SchoolNewsActivity.class).setup().get();
        TestSupport.waitFor(() -> activity.no_network.getVisibility() == View.VISIBLE);
        assertEquals(context.getString(R.string.network_error), activity.no_net_text.getText().toString());
    }
}
