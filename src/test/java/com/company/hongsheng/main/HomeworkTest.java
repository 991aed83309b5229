/*
 * Robolectric tests of the homework list, search and publish screens, run against a SchoolServer
 * started on port 18080 for each test, with the user session set up through TestSupport. The list
 * tests check the date headers and header ids the adapter derives from each item's add_time, the
 * detail and search navigation, and the empty and no-hit states. The publish test runs the whole
 * form: the storage permission gate, picking photos, field and class checks, submitting, and the
 * list reloading when the publish screen returns result code 258.
 */
package com.company.hongsheng.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.company.hongsheng.fxt.adapter.HomeworkAdapter;
import com.company.hongsheng.fxt.bean.HomeworkListBean;
import com.company.hongsheng.fxt.util.PrefsUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import schoolserver.SchoolServer;

/** Homework: the class's list under date headers, key word search, and publishing with photos. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkTest {
    private SchoolServer server;
    private Application app;

    @Before
    public void setUp() {
        server = SchoolServer.start(18080);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String header(HomeworkAdapter adapter, int position) {
        // Passing null for the recycled view and parent makes the adapter build a fresh header
        // view, whose text is the date label.
        return ((TextView) adapter.getHeaderView(position, null, null)).getText().toString();
    }

    @Test
    public void studentListHasDateHeadersAndOpensDetailAndSearch() {
        TestSupport.studentSession(app);
        HomeworkQueryActivity a = Robolectric.buildActivity(HomeworkQueryActivity.class).setup().get();
        // The list is fetched asynchronously; the adapter exists only once the data has arrived.
        TestSupport.waitFor(() -> a.adapter != null);

        assertEquals(4, a.homeworkList.size());
        assertEquals(View.GONE, a.loading_view.getVisibility());
        assertEquals("今天作业", header(a.adapter, 0));
        assertEquals("今天作业", header(a.adapter, 1));
        assertEquals("昨天作业", header(a.adapter, 2));
        // Today and yesterday get words as headers; an older date shows as year-month-day, as
        // LocalDate.toString() gives it.
        assertEquals(LocalDate.now().minusDays(4).toString(), header(a.adapter, 3));
        // Items from the same day share a header id, so the sticky list groups them under one
        // header.
        assertEquals(a.adapter.getHeaderId(0), a.adapter.getHeaderId(1));
        assertNotEquals(a.adapter.getHeaderId(1), a.adapter.getHeaderId(2));
        // A student gets no publish action; staff reach publishing through menu item 1.
        assertNull(a.mToolbar.getMenu().findItem(1));

        // Clicking the row view opens the homework page in WebViewActivity, at its path on the
        // local server.
        a.adapter.getView(0, null, a.listView.getWrappedList()).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("job", detail.getStringExtra("jump_page"));
        assertEquals("http://127.0.0.1:18080/homework/2.html", detail.getStringExtra("url"));

        a.search_bar.performClick();
        assertEquals(HomeworkSearchActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyListShowsNoHomeworkAndAdapterTakesIt() {
        TestSupport.studentSession(app);
        // Class 109 is one for which the server has no homework, so the list shows the empty
        // state.
        PrefsUtils.put(app, "real_class_id", 109);
        HomeworkQueryActivity a = Robolectric.buildActivity(HomeworkQueryActivity.class).setup().get();
        TestSupport.waitFor(() -> a.no_network.getVisibility() == View.VISIBLE);
        assertEquals("暂无作业", a.no_net_text.getText().toString());
        assertEquals(View.GONE, a.loading_view.getVisibility());

        // An adapter given an empty list reports zero rows instead of failing.
        assertEquals(0, new HomeworkAdapter(a, new ArrayList<HomeworkListBean>()).getCount());
    }

    @Test
    public void datesWithEqualCharacterSumsGetTheirOwnHeaders() {
        // The last two digits 2+8 and 1+9 both sum to 10, so both date strings have the same
        // character sum, yet their header ids must still differ.
        List<HomeworkListBean> list = new Gson().fromJson(
                "[{\"add_time\":\"2016-10-28\"},{\"add_time\":\"2016-10-19\"}]",
                new TypeToken<List<HomeworkListBean>>() { }.getType());
        HomeworkAdapter adapter = new HomeworkAdapter(Robolectric.buildActivity(Activity.class).setup().get(), list);
        assertNotEquals(adapter.getHeaderId(0), adapter.getHeaderId(1));
    }

    @Test
    public void searchFindsByKeyWordShowsNoHitsAndClears() {
        TestSupport.studentSession(app);
        HomeworkSearchActivity s = Robolectric.buildActivity(HomeworkSearchActivity.class).setup().get();

        s.key_view.setText("古诗");
        // Typing a key word shows the clear icon, and clearing hides it again.
        assertEquals(View.VISIBLE, s.img_key_delete.getVisibility());
        s.search.performClick();
        TestSupport.waitFor(() -> s.adapter != null);
        assertEquals(1, s.searchResults.size());
        assertEquals("背诵古诗", s.searchResults.get(0).getTitle());
        // The progress dialog shown during the search is dismissed once the results arrive.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        s.key_view.setText("没有这个");
        s.search.performClick();
        TestSupport.waitFor(() -> s.no_network.getVisibility() == View.VISIBLE);
        assertEquals("没有找到相关作业", s.no_net_text.getText().toString());

        s.img_key_delete.performClick();
        assertEquals("", s.key_view.getText().toString());
        assertEquals(View.GONE, s.img_key_delete.getVisibility());
    }

    /**
     * Dispatches a down and up pair to the parent two pixels inside the child's top-left corner,
     * so the touch goes through the RecyclerView's own touch handling instead of a direct click on
     * the child.
     */
    private static void tap(View parent, View child) {
        long t = SystemClock.uptimeMillis();
        float x = child.getLeft() + 2, y = child.getTop() + 2;
        parent.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        parent.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void staffPublishesHomeworkWithPhotosAndListRefreshes() throws Exception {
        TestSupport.staffSession(app);
        HomeworkQueryActivity q = Robolectric.buildActivity(HomeworkQueryActivity.class).setup().get();
        TestSupport.waitFor(() -> q.adapter != null);
        q.mToolbar.getMenu().performIdentifierAction(1, 0);
        Intent publish = shadowOf(q).getNextStartedActivityForResult().intent;
        HomeworkPublicActivity p = Robolectric.buildActivity(HomeworkPublicActivity.class, publish).setup().get();
        // The staff's classes load asynchronously; the class picker and form checks need them.
        TestSupport.waitFor(() -> p.staffClasses != null);

        // without the storage permission the picker stays closed
        tap(p.recyclerView, p.recyclerView.getChildAt(0));
        assertEquals("拒绝权限，不能读取SD卡", ShadowToast.getTextOfLatestToast());
        shadowOf(app).grantPermissions(HomeworkPublicActivity.PERMISSIONS);
        tap(p.recyclerView, p.recyclerView.getChildAt(0));
        TestSupport.pickPhotos(p, 2);
        assertEquals(2, p.photoFiles.size());
        // Two picked photos plus the add-photo cell give 3 items.
        assertEquals(3, p.photoAdapter.getItemCount());

        // empty fields, then no class chosen: nothing is sent
        p.mToolbar.getMenu().performIdentifierAction(1, 0);
        // With the title empty, submitting sets an error on the title field and sends nothing.
        assertNotNull(p.title.getError());
        p.title.setText("口算练习");
        p.content.setText("完成口算本第五页。");
        p.mToolbar.getMenu().performIdentifierAction(1, 0);
        assertEquals("作业对象还没有选择", ShadowToast.getTextOfLatestToast());
        assertFalse(p.isFinishing());

        p.class_name_bar.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView classes = dialog.findViewById(R.id.list);
        classes.performItemClick(null, 0, 0);
        dialog.findViewById(R.id.confire).performClick();
        assertEquals("三年级1班", p.class_name.getText().toString());
        // Choosing the first class and confirming sets both the shown name and the class id string
        // sent with the form.
        assertEquals("101", p.classIds);

        p.mToolbar.getMenu().performIdentifierAction(1, 0);
        TestSupport.waitFor(p::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Result code 258 is what the list screen takes as its signal to reload.
        assertEquals(258, shadowOf(p).getResultCode());

        shadowOf(q).receiveResult(publish, 258, null);
        // The reloaded list has the new homework first, under today's header.
        TestSupport.waitFor(() -> q.homeworkList.size() == 5);
        HomeworkListBean added = q.homeworkList.get(0);
        assertEquals("口算练习", added.getTitle());
        assertEquals("今天作业", header(q.adapter, 0));
        try (InputStream page = new URL("http://127.0.0.1:18080/" + added.getLink()).openStream()) {
            // Splitting on "upload/image/" yields 3 parts, so the page links to exactly two
            // uploaded images, one per photo.
            assertEquals(3, new String(page.readAllBytes(), StandardCharsets.UTF_8).split("upload/image/").length);
        }
    }
}
