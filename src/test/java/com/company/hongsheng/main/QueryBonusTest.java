/*
 * Tests the awards screen with Robolectric against a local SchoolServer started and stopped around
 * each test. The student sees his own name and awards, ten per page, with the next page loaded
 * through the scroll listener. A staff session lists awards of the school's students instead.
 */
package com.company.hongsheng.main;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import schoolserver.SchoolServer;

/** Awards: the student's header and paged awards; staff see the school's. */
@RunWith(RobolectricTestRunner.class)
public class QueryBonusTest {
    private SchoolServer server;

    @Before
    public void start() {
        server = SchoolServer.start(18080);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void studentPagesHisAwards() {
        TestSupport.studentSession(RuntimeEnvironment.getApplication());
        BonusActivity a = Robolectric.buildActivity(BonusActivity.class).setup().get();
        TestSupport.waitFor(() -> a.adapter != null);
        assertEquals("李明", a.name_text.getText().toString());
        assertEquals(10, a.bonusList.size());
        assertEquals("朗读比赛一等奖", QueryGradesTest.text(QueryGradesTest.row(a.list, 0), R.id.title));

        // Calls the scroll listener's next-page hook directly; the second page holds the last two
        // awards.
        a.scrollListener.onLoadNextPage(a.list);
        TestSupport.waitFor(() -> a.bonusList.size() == 12);
    }

    @Test
    public void staffSeeTheSchoolsAwards() {
        TestSupport.staffSession(RuntimeEnvironment.getApplication());
        BonusActivity a = Robolectric.buildActivity(BonusActivity.class).setup().get();
        TestSupport.waitFor(() -> a.adapter != null);
        assertEquals(10, a.bonusList.size());
        assertEquals("运动会短跑第二名", a.bonusList.get(1).getBonus_name()); // another student's
    }
}
