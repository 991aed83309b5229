/*
 * Drives the home fragment against a local school server started before each test, with a student
 * session written into prefs. The first test loads the notice list, pages it until the end footer
 * shows, taps a notice and the two header buttons, and toggles the red point. It then detaches and
 * reattaches the fragment and checks that the list reloads from page one. The second test stops
 * the server first and checks that one no-network row stands in for the notices until notices are
 * set on the adapter. open hosts the fragment in a bare activity, and scrollToEnd is the paging
 * trigger both checks share.
 */
package com.company.hongsheng.fxt.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.company.hongsheng.fxt.bean.ArticleListBean;
import com.company.hongsheng.fxt.recyclerview.LoadingFooter.LoadingFooterState;
import com.company.hongsheng.fxt.recyclerview.RecyclerViewStateUtils;
import com.company.hongsheng.main.R;
import com.company.hongsheng.main.SchoolNewsActivity;
import com.company.hongsheng.main.SchoolNoticeActivity;
import com.company.hongsheng.main.TestSupport;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import schoolserver.SchoolServer;

/** Home tab: banner header, shortcuts, paged school notices, red point, rebuilt view. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    private SchoolServer server;
    private FragmentActivity host;

    @Before
    public void setUp() {
        // Fixed port, so the server must be stopped in tearDown before the next test can bind it
        // again.
        server = SchoolServer.start(18080);
        TestSupport.studentSession(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Null check because the no-server test stops the server and clears this field itself, so
        // it is not stopped twice.
        if (server != null) server.stop();
    }

    private HomeFragment open() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeFragment fragment = HomeFragment.newInstance("");
        // commitNow adds the fragment synchronously, so its views exist by the time open returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static void scrollToEnd(HomeFragment f) {
        f.list.scrollToPosition(f.list.getAdapter().getItemCount() - 1);
        // Idling the main looper lets the scroll be laid out before the listener reads the visible
        // positions.
        shadowOf(Looper.getMainLooper()).idle();
        // Calling the listener directly stands in for the idle-state callback a real fling would
        // deliver.
        f.scrollListener.onScrollStateChanged(f.list, RecyclerView.SCROLL_STATE_IDLE);
    }

    @Test
    public void showsNoticesUnderHeaderPagesToTheEndAndReloadsARebuiltView() {
        HomeFragment f = open();
        // The test treats a non-null header adapter as the sign that the first page has been
        // bound.
        TestSupport.waitFor(() -> f.headerFooterAdapter != null);
        assertEquals(View.GONE, f.loading_view.getVisibility());
        assertEquals(10, f.articles.size());
        // 11 rows = 10 notices plus the header view at position 0; no footer yet.
        assertEquals(11, f.list.getAdapter().getItemCount());
        scrollToEnd(f);
        // The second page brings 2 more (12 in all). That is fewer than a page, so the next scroll
        // to the end turns the footer into TheEnd.
        TestSupport.waitFor(() -> f.articles.size() == 12);
        scrollToEnd(f);
        assertEquals(LoadingFooterState.TheEnd, RecyclerViewStateUtils.getFooterViewState(f.list));

        // Position 1 is the first notice, because the header occupies position 0.
        f.list.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        f.list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.view).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("bbs", detail.getStringExtra("jump_page"));
        assertEquals("开学典礼通知", detail.getStringExtra("title"));

        f.headView.findViewById(R.id.news_btn).performClick();
        assertEquals(SchoolNewsActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        f.headView.findViewById(R.id.more_btn).performClick();
        assertEquals(SchoolNoticeActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        f.updateRedPoint(2);
        assertEquals(View.VISIBLE, f.headView.findViewById(R.id.class_contact_red_point).getVisibility());
        f.updateRedPoint(0);
        assertEquals(View.GONE, f.headView.findViewById(R.id.class_contact_red_point).getVisibility());

        // Detach then attach tears down and rebuilds the fragment's view, so the page counter and
        // list are expected to start over: page 1, 10 notices, 11 rows.
        host.getSupportFragmentManager().beginTransaction().detach(f).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(f).commitNow();
        assertEquals(1, f.page);
        TestSupport.waitFor(() -> f.loading_view.getVisibility() == View.GONE);
        assertEquals(10, f.articles.size());
        assertEquals(11, f.list.getAdapter().getItemCount());
    }

    @Test
    public void withoutServerShowsOneNoNetworkRow() {
        // Stop the server and clear the field so tearDown skips it and every request fails.
        server.stop();
        server = null;
        HomeFragment f = open();
        TestSupport.waitFor(() -> f.headerFooterAdapter != null);
        // 2 rows = the header plus the single no-network row.
        assertEquals(2, f.list.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idle();
        View row = f.list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.no_network).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.view).getVisibility());

        // notices that arrive later are bound on the same row holder: the card shows again
        f.noticeAdapter.setNotices(new Gson().fromJson("[{\"title\":\"开学典礼通知\",\"show_img_thumb\":\"\"}]",
                new TypeToken<List<ArticleListBean>>() { }.getType()));
        shadowOf(Looper.getMainLooper()).idle();
        // The holder is looked up again after idling, because the rebinding happens during layout.
        row = f.list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.GONE, row.findViewById(R.id.no_network).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.view).getVisibility());
    }
}
