/*
 * Tests class notices for both roles against the school server on 18080. A student sees the
 * class's list; staff also get menu item 1, which leads to their own notices and from there to a
 * publishing form. Each test sets the session type through TestSupport before building an
 * activity, because menu visibility depends on it. The adapter field being set is the sign that
 * the first load returned. The publishing test walks the whole loop: validation, choosing a class
 * in a dialog, sending, the form's result code, and the staff list reloading when that result
 * reaches it.
 */
package com.company.hongsheng.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import schoolserver.SchoolServer;

/** Class notices: the class's list, the staff member's own list, and publishing one. */
@RunWith(RobolectricTestRunner.class)
public class ClassNoticeTest {
    private SchoolServer server;
    private Application app;

    @Before
    public void setUp() {
        server = SchoolServer.start(18080);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // server is null when a test stopped it itself.
        if (server != null) server.stop();
    }

    @Test
    public void studentSeesClassNoticesAndOpensOne() {
        TestSupport.studentSession(app);
        ClassNoticeActivity a = Robolectric.buildActivity(ClassNoticeActivity.class).setup().get();
        // adapter is assigned once the first load has returned, so from then on dataList holds the
        // class's notices.
        TestSupport.waitFor(() -> a.adapter != null);

        assertEquals(3, a.dataList.size());
        assertEquals("明天带好美术用品", a.dataList.get(0).getTitle());
        assertEquals(View.GONE, a.loading_view.getVisibility());
        // Menu item 1 stays hidden in a student session.
        assertFalse(a.mToolbar.getMenu().findItem(1).isVisible());

        // A row click is expected to open the notice in WebViewActivity with jump_page notice and
        // the article's URL.
        a.list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("notice", detail.getStringExtra("jump_page"));
        assertEquals("http://127.0.0.1:18080/article/16.html", detail.getStringExtra("url"));
    }

    @Test
    public void staffMenuOpensOwnNoticesAndTheListReloadsOnReturn() {
        TestSupport.staffSession(app);
        ClassNoticeActivity a = Robolectric.buildActivity(ClassNoticeActivity.class).setup().get();
        TestSupport.waitFor(() -> a.adapter != null);

        assertTrue(a.mToolbar.getMenu().findItem(1).isVisible());
        // Staff menu item 1 starts ClassNoticeStaffActivity for a result with request code 10.
        a.mToolbar.getMenu().performIdentifierAction(1, 0);
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ClassNoticeStaffActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(10, started.requestCode);

        // back from the staff list, the class's list loads again
        a.dataList.clear();
        // Even RESULT_CANCELED with no data is expected to reload; clearing dataList beforehand
        // makes the reload visible as the size returning to 3.
        shadowOf(a).receiveResult(started.intent, android.app.Activity.RESULT_CANCELED, null);
        TestSupport.waitFor(() -> a.dataList.size() == 3);
    }

    @Test
    public void failedRequestShowsNetworkError() {
        // With no server the first load fails, and the screen is expected to show network_error
        // and hide the swipe layout.
        server.stop();
        server = null;
        TestSupport.studentSession(app);
        ClassNoticeActivity a = Robolectric.buildActivity(ClassNoticeActivity.class).setup().get();
        TestSupport.waitFor(() -> a.no_network.getVisibility() == View.VISIBLE);

        assertEquals(app.getString(R.string.network_error), a.no_net_text.getText().toString());
        assertEquals(View.GONE, a.mSwipeLayout.getVisibility());
    }

    @Test
    public void staffPublishesNoticeAndOwnListRefreshes() {
        TestSupport.staffSession(app);
        ClassNoticeStaffActivity list = Robolectric.buildActivity(ClassNoticeStaffActivity.class).setup().get();
        TestSupport.waitFor(() -> list.adapter != null);
        assertEquals(3, list.articleList.size());

        // Item 1 on the staff list opens the publish form for a result; classList is set once the
        // form has fetched the classes to choose from.
        list.mToolbar.getMenu().performIdentifierAction(1, 0);
        Intent publish = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(ClassNoticePublicActivity.class.getName(), publish.getComponent().getClassName());
        ClassNoticePublicActivity form = Robolectric.buildActivity(ClassNoticePublicActivity.class, publish).setup().get();
        TestSupport.waitFor(() -> form.classList != null);

        // empty fields, then no class chosen: nothing is sent
        form.mToolbar.getMenu().performIdentifierAction(1, 0);
        // Both empty fields get an error and the form stays open; once both are filled, the
        // missing class is reported by a toast instead.
        assertNotNull(form.title.getError());
        assertNotNull(form.content.getError());
        form.title.setText("春游通知");
        form.content.setText("周三春游，请带好午餐。");
        form.mToolbar.getMenu().performIdentifierAction(1, 0);
        assertEquals("作业对象还没有选择", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        // The class picker dialog lists 2 classes; choosing row 0 and confirming fills class_name
        // with 三年级1班 and closes the dialog.
        form.class_name_bar.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView classes = dialog.findViewById(R.id.list);
        assertEquals(2, classes.getAdapter().getCount());
        classes.performItemClick(null, 0, 0);
        dialog.findViewById(R.id.confire).performClick();
        assertEquals("三年级1班", form.class_name.getText().toString());
        assertFalse(dialog.isShowing());

        // With every field set the request is sent, and the form is expected to finish with result
        // code 0x102 after a 发布成功 toast.
        form.mToolbar.getMenu().performIdentifierAction(1, 0);
        TestSupport.waitFor(form::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0x102, shadowOf(form).getResultCode());

        // Passing that code back to the staff list triggers a reload that now holds 4 notices, the
        // new one among them.
        shadowOf(list).receiveResult(publish, 0x102, null);
        TestSupport.waitFor(() -> list.articleList.size() == 4);
        assertTrue(list.articleList.stream().anyMatch(n -> n.getTitle().equals("春游通知")));
    }
}
