/*
 * Tests the query tab's tiles with Robolectric against a local SchoolServer started and stopped
 * around each test. The tab is hosted alone in a bare FragmentActivity, a tile is tapped, and the
 * test waits for the intent it starts. Student tiles open the student's own screens and the
 * timetable web page. Staff tiles first open a class list, marked by a flag extra. A class without
 * a timetable gives a toast instead of a page.
 */
package com.company.hongsheng.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.company.hongsheng.fxt.fragment.QueryFragment;
import com.company.hongsheng.fxt.util.PrefsUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import schoolserver.SchoolServer;

/** The query tab's tiles, and the timetable for a student's own class or a staff member's chosen class. */
@RunWith(RobolectricTestRunner.class)
public class QueryTimetableTest {
    private SchoolServer server;

    @Before
    public void start() {
        server = SchoolServer.start(18080);
    }

    @After
    public void stop() {
        server.stop();
    }

    private static FragmentActivity queryTab() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow makes the fragment's views exist by the time this returns, so tiles can be
        // found on the host.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, QueryFragment.newInstance(null)).commitNow();
        return host;
    }

    /**
     * Some tiles start their screen only after a request, so this waits for an intent. It then
     * takes the intent off the queue, so the next call sees only the next tile's intent.
     */
    private static Intent opened(FragmentActivity host, int tile) {
        host.findViewById(tile).performClick();
        TestSupport.waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void studentTilesOpenHisOwnData() {
        TestSupport.studentSession(RuntimeEnvironment.getApplication());
        FragmentActivity host = queryTab();
        assertEquals(HomeworkQueryActivity.class.getName(), opened(host, R.id.zy_query).getComponent().getClassName());
        Intent grades = opened(host, R.id.cj_query);
        assertEquals(GradesClassActivity.class.getName(), grades.getComponent().getClassName());
        assertEquals(1, grades.getIntExtra("student_id", 0));
        assertEquals(AttendanceDetailActivity.class.getName(), opened(host, R.id.kq_query).getComponent().getClassName());

        Intent timetable = opened(host, R.id.kb_query);
        // The timetable opens the web view on the class's schedule page, with jump_page naming
        // that page.
        assertEquals(WebViewActivity.class.getName(), timetable.getComponent().getClassName());
        assertEquals("schedule", timetable.getStringExtra("jump_page"));
        assertEquals(host.getString(R.string.m_api_base) + "schedule/101.html", timetable.getStringExtra("url"));
    }

    @Test
    public void classWithoutTimetableShowsTheToast() {
        TestSupport.studentSession(RuntimeEnvironment.getApplication());
        // Changing the saved class id to 102 points the tile at a class with no timetable.
        PrefsUtils.put(RuntimeEnvironment.getApplication(), "real_class_id", 102);
        FragmentActivity host = queryTab();
        host.findViewById(R.id.kb_query).performClick();
        TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("该班级暂时没有课表", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void staffPicksAClassFirst() {
        TestSupport.staffSession(RuntimeEnvironment.getApplication());
        FragmentActivity host = queryTab();
        // For staff, the flag extra tells the class list which query it leads to.
        assertEquals("cj_query", opened(host, R.id.cj_query).getStringExtra("flag"));
        assertEquals("kq_query", opened(host, R.id.kq_query).getStringExtra("flag"));
        Intent pick = opened(host, R.id.kb_query);
        assertEquals(ClassListActivity.class.getName(), pick.getComponent().getClassName());

        ClassListActivity classes = Robolectric.buildActivity(ClassListActivity.class, pick).setup().get();
        TestSupport.waitFor(() -> classes.adapter != null);
        QueryGradesTest.row(classes.list, 0).performClick();
        TestSupport.waitFor(() -> shadowOf(classes).peekNextStartedActivity() != null);
        assertEquals(host.getString(R.string.m_api_base) + "schedule/101.html",
                shadowOf(classes).getNextStartedActivity().getStringExtra("url"));

        // Row 1 is class 102, which has no timetable, so the tap shows the toast.
        QueryGradesTest.row(classes.list, 1).performClick();
        TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("该班级暂时没有课表", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void staffAttendanceOpensTheChosenClass() {
        TestSupport.staffSession(RuntimeEnvironment.getApplication());
        ClassListActivity classes = Robolectric.buildActivity(ClassListActivity.class,
                new Intent().putExtra("flag", "kq_query")).setup().get();
        TestSupport.waitFor(() -> classes.adapter != null);
        QueryGradesTest.row(classes.list, 1).performClick();
        Intent roster = shadowOf(classes).getNextStartedActivity();
        assertEquals(AttendanceQueryActivity.class.getName(), roster.getComponent().getClassName());
        assertEquals("102", roster.getStringExtra("real_class_ids"));
    }
}
