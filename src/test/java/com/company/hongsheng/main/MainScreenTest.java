/*
 * Drives the app's main screen under Robolectric against a local SchoolServer and the IM test
 * server. Each test saves a staff or student session, logs into IM, then runs the start chain from
 * splash to MainActivity. It then checks what the pages, tabs and account screens show or open.
 * setUp starts the server and resets ImServer before each test. tearDown cancels the code timers
 * that code() collected, logs the IM client out and stops the server, so no timer, IM user or
 * running server carries into the next test.
 */
package com.company.hongsheng.main;

import static com.company.hongsheng.main.StartChainTest.click;
import static com.company.hongsheng.main.StartChainTest.dialogText;
import static com.company.hongsheng.main.StartChainTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.company.hongsheng.fxt.fragment.AccountFragment;
import com.company.hongsheng.fxt.fragment.HomeFragment;
import com.company.hongsheng.fxt.fragment.QueryFragment;
import com.company.hongsheng.fxt.util.PasswordHasher;
import com.company.hongsheng.fxt.util.PrefsUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.ImServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Timer;
import java.util.function.Supplier;

import cn.jpush.android.api.JPushInterface;
import schoolserver.SchoolServer;

/** The main screen as auto-login opens it: pages and titles, badge, switch school, account tab, logout. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * A new server for each test; stopped in tearDown so the next test can start its own on the
     * same port.
     */
    private SchoolServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Countdown timers taken from the code screens by code(). They are cancelled in tearDown so
     * they don't keep running after the test that started them.
     */
    private final List<Timer> timers = new ArrayList<>();

    @Before
    public void setUp() {
        server = SchoolServer.start(18080);
        ImServer.reset();
    }

    @After
    public void tearDown() {
        for (Timer t : timers) t.cancel();
        // Logging out here means a test that skips imLogin, such as the no-IM-session test, starts
        // with no IM user left over from an earlier test.
        EMClient.getInstance().logout(true);
        server.stop();
    }

    /** The saved session of the staff member or the student, IM session restored, then the app's start. */
    private MainActivity autoLogin(boolean staff) {
        if (staff) TestSupport.staffSession(app); else TestSupport.studentSession(app);
        // The IM user has to match the saved session: 10001 for the staff member, 10002 for the
        // student, the ids the account tab and logout tests also expect.
        return start(staff ? "10001" : "10002");
    }

    /**
     * Logs into IM as imUser before the splash runs. Without that login the main screen shows the
     * expired-login dialog instead, as withoutImSessionTheMainScreenSendsTheUserToLogin shows.
     */
    private MainActivity start(String imUser) {
        StartChainTest.imLogin(imUser);
        return next(StartChainTest.splash(), MainActivity.class);
    }

    /**
     * The shared title bar's text, which changes with the current page as the title test checks.
     */
    private String title(MainActivity main) {
        return main.school_name_text.getText().toString();
    }

    /**
     * Returns the view of the first fragment of the given class in the fragment manager, so that
     * page must already be attached. If none matches it throws an AssertionError naming the class,
     * which fails the test.
     */
    private View page(MainActivity main, Class<?> fragment) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + fragment.getSimpleName());
    }

    @Test
    public void staffMainScreenTitlesFollowThePagesAndTabs() {
        MainActivity main = autoLogin(true);
        // Auto-login reaches the main screen with no alias extra on its intent.
        assertNull(main.getIntent().getStringExtra("alias"));
        page(main, HomeFragment.class);
        page(main, QueryFragment.class);
        // Page 0 shows the school name; tapping tab 1 moves the pager to page 1 and the title
        // follows it.
        assertEquals("第一实验小学", title(main));
        main.tab_layout.getChildAt(1).performClick();
        assertEquals(1, main.mViewPager.getCurrentItem());
        assertEquals("班级管理", title(main));
        // Moving the pager directly moves the tab bar too; on page 2 the title text is hidden.
        main.mViewPager.setCurrentItem(2);
        assertEquals(2, main.tab_layout.getCurrentTab());
        assertEquals(View.GONE, main.school_name_text.getVisibility());
    }

    @Test
    public void unreadMessageShowsOnTheTabAndTheHomePage() {
        MainActivity main = autoLogin(true);
        View home = page(main, HomeFragment.class);
        // the red point is in the list's header, which the article list's reply attaches
        TestSupport.waitFor(() -> home.findViewById(R.id.class_contact_red_point) != null);
        View redPoint = home.findViewById(R.id.class_contact_red_point);
        // Before any message arrives, both the tab badge and the home page's red point are hidden.
        assertEquals(View.GONE, main.tab_layout.getMsgView(0).getVisibility());
        assertEquals(View.GONE, redPoint.getVisibility());
        // a sender no other test chats with: their chat screens stay registered on the IM client
        ImServer.sendTextAs("10004", "10001", "hi");
        TestSupport.waitFor(() -> main.tab_layout.getMsgView(0).getVisibility() == View.VISIBLE);
        // The tab badge shows the unread count, here one message, and the home page's red point
        // appears with it.
        assertEquals("1", main.tab_layout.getMsgView(0).getText().toString());
        assertEquals(View.VISIBLE, redPoint.getVisibility());
    }

    /** Taps the home page's title and the school list's row; waits for the title to name the school. */
    private void switchSchool(MainActivity main, int row, String school) {
        // The school title is tapped on the home page, so the pager goes to page 0 first; on page
        // 2 the title is hidden and can't be tapped.
        main.mViewPager.setCurrentItem(0);
        main.school_name_text.performClick();
        SchoolListActivity list = next(main, SchoolListActivity.class);
        TestSupport.waitFor(() -> list.schoolList != null);
        // findViewHolderForAdapterPosition returns null for rows that aren't laid out. The list is
        // therefore measured and laid out at 480x800 before the row is looked up.
        list.list.measure(0, 0);
        list.list.layout(0, 0, 480, 800);
        list.list.findViewHolderForAdapterPosition(row).itemView.performClick();
        TestSupport.waitFor(() -> school.equals(title(main)));
        // Choosing a school also closes the school list screen.
        assertTrue(list.isFinishing());
    }

    @Test
    public void studentsSchoolTitleSwitchesSchoolAndTheClassTabHasTheClassName() {
        TestSupport.studentSession(app);
        // Overwrites the stored school name after the session is saved, so the title at start
        // shows the stored name until the switch replaces it.
        PrefsUtils.put(app, "org_name", "旧学校");
        MainActivity main = start("10002");
        assertEquals("旧学校", title(main));
        switchSchool(main, 0, "第一实验小学");
        // On page 1 the student's title is the class name.
        main.mViewPager.setCurrentItem(1);
        assertEquals("三年级1班", title(main));
    }

    /** The home page's newest school notice. */
    private String firstNotice(MainActivity main) {
        RecyclerView list = page(main, HomeFragment.class).findViewById(R.id.list);
        // Position 0 is the list's header, the one holding the red point. More than one item
        // therefore means a notice has arrived, and row 1 is the newest.
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        return QueryGradesTest.text(QueryGradesTest.row(list, 1), R.id.title);
    }

    /** The query tab's timetable tile: the staff member's classes. */
    private ClassListActivity timetableClasses(MainActivity main) {
        // For staff the timetable tile opens a class list rather than a timetable.
        page(main, QueryFragment.class).findViewById(R.id.kb_query).performClick();
        ClassListActivity classes = next(main, ClassListActivity.class);
        TestSupport.waitFor(() -> classes.adapter != null);
        return classes;
    }

    @Test
    public void staffSwitchesToTheSecondSchoolAndBack() {
        MainActivity main = autoLogin(true);
        assertEquals("开学典礼通知", firstNotice(main));
        // Row 1 of the school list is the second school. After the switch, the notices, the staff
        // member's classes, and the push tags and alias all follow that school.
        switchSchool(main, 1, "城南小学");
        assertEquals("城南小学秋游通知", firstNotice(main));
        ClassListActivity classes = timetableClasses(main);
        assertEquals(1, classes.staffClasses.size());
        View row = QueryGradesTest.row(classes.list, 0);
        assertEquals("五年级3班", QueryGradesTest.text(row, R.id.class_name));
        row.performClick();
        // The class row starts the timetable screen only after its request completes, so the test
        // waits for the intent. The url is m_api_base plus schedule/ plus the class id, here 201.
        TestSupport.waitFor(() -> shadowOf(classes).peekNextStartedActivity() != null);
        assertEquals(app.getString(R.string.m_api_base) + "schedule/201.html",
                shadowOf(classes).getNextStartedActivity().getStringExtra("url"));
        // Push registration follows the switch: the tag set gains the new org's tag and the alias
        // becomes the staff id for that school.
        TestSupport.waitFor(() -> JPushInterface.getTags(app).contains("org_id2"));
        assertEquals("staff_id2", JPushInterface.getAlias(app));

        switchSchool(main, 0, "第一实验小学");
        assertEquals("开学典礼通知", firstNotice(main));
        assertEquals("三年级1班", QueryGradesTest.text(QueryGradesTest.row(timetableClasses(main).list, 0), R.id.class_name));
        TestSupport.waitFor(() -> JPushInterface.getTags(app).contains("org_id1"));
        // After switching back, the tag set is exactly the type tag and the first org's tag, so
        // the second org's tag is replaced rather than added to.
        assertEquals(new HashSet<>(Arrays.asList("type1", "org_id1")), JPushInterface.getTags(app));
        assertEquals("staff_id1", JPushInterface.getAlias(app));
    }

    @Test
    public void withoutImSessionTheMainScreenSendsTheUserToLogin() {
        TestSupport.staffSession(app);
        // No imLogin here, so the main screen opens without an IM session.
        MainActivity main = next(StartChainTest.splash(), MainActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("登录已失效，请重新登录", dialogText(dialog, android.R.id.message));
        click(dialog, android.R.id.button1);
        // Confirming finishes the main screen and starts login as a new task that clears the old
        // one, so back can't return to the main screen.
        assertTrue(main.isFinishing());
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
    }

    @Test
    public void accountTabShowsTheProfileAndOpensItsScreens() {
        MainActivity main = autoLogin(true);
        main.mViewPager.setCurrentItem(2);
        View account = page(main, AccountFragment.class);
        // The drawee controller's string includes the image URI, so the avatar is checked by
        // substring: m_api_base plus the user's 10001 image path.
        String avatar = ((SimpleDraweeView) account.findViewById(R.id.head_img)).getController().toString();
        assertTrue(avatar, avatar.contains(app.getString(R.string.m_api_base) + "static/headimg/10001.png"));
        assertEquals("王丽", ((TextView) account.findViewById(R.id.name_text)).getText().toString());
        assertEquals("服校号: 10001", ((TextView) account.findViewById(R.id.fx_num_text)).getText().toString());
        // The avatar opens the profile, whose mobile bar opens the mobile editor; the remaining
        // buttons start their screens from the main activity.
        account.findViewById(R.id.head_img).performClick();
        AccountActivity info = next(main, AccountActivity.class);
        assertEquals("王丽", info.realname.getText().toString());
        info.mobile_bar.performClick();
        next(info, EditMobileActivity.class);
        account.findViewById(R.id.fengcai_btn).performClick();
        next(main, BonusActivity.class);
        account.findViewById(R.id.about_btn).performClick();
        next(main, AboutActivity.class);
    }

    /** Asks for a code on a password or mobile screen; returns the code the server sent. */
    private String code(Runnable ask, Supplier<Timer> timer, String mobile) {
        // Taps the get-code button and waits until the screen's timer field is set. It keeps that
        // timer so tearDown can cancel it, then reads the last SMS code the server stored for the
        // mobile.
        ask.run();
        TestSupport.waitFor(() -> timer.get() != null);
        timers.add(timer.get());
        return SchoolServer.lastSmsCode(mobile);
    }

    @Test
    public void unboundAccountBindsAMobileAndThenReachesThePasswordScreen() {
        // A fresh login with an account that has no bound mobile, not a saved session.
        MainActivity main = StartChainTest.login("zhanghong", "123456");
        main.mViewPager.setCurrentItem(2);
        View password = page(main, AccountFragment.class).findViewById(R.id.password_btn);
        // Without a bound mobile the password button first asks to bind one.
        password.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("还未绑定手机号，是否前往绑定", dialogText(dialog, android.R.id.message));
        click(dialog, android.R.id.button1);
        EditMobileActivity bind = next(main, EditMobileActivity.class);
        bind.use_mobile.setText("13800000009");
        bind.use_code.setText(code(bind.get_code::performClick, () -> bind.timer, "13800000009"));
        bind.submit.performClick();
        TestSupport.waitFor(bind::isFinishing);
        // Once bound, the same button opens the password screen directly, with the new mobile
        // filled in.
        password.performClick();
        EditPasswordActivity change = next(main, EditPasswordActivity.class);
        assertEquals("修改密码", change.getSupportActionBar().getTitle());
        assertEquals("13800000009", change.use_mobile.getText().toString());
    }

    @Test
    public void changedPasswordIsTheOneTheNextStartLogsInWith() {
        MainActivity main = autoLogin(false);
        main.mViewPager.setCurrentItem(2);
        page(main, AccountFragment.class).findViewById(R.id.password_btn).performClick();
        EditPasswordActivity change = next(main, EditPasswordActivity.class);
        change.use_code.setText(code(change.get_code::performClick, () -> change.timer, "13800000002"));
        change.use_password.setText("abcdef");
        change.submit.performClick();
        TestSupport.waitFor(change::isFinishing);
        // A new start through the splash logs in with the stored credentials. The stored password
        // must then be the hash of the changed one.
        next(StartChainTest.splash(), MainActivity.class);
        assertEquals(PasswordHasher.hash("abcdef"), PrefsUtils.getString(app, "login_password"));
    }

    @Test
    public void logoutKeepsOnlyTheLoginAndTheNextLoginResumesPush() {
        MainActivity main = autoLogin(true);
        main.mViewPager.setCurrentItem(2);
        page(main, AccountFragment.class).findViewById(R.id.exit_btn).performClick();
        click(ShadowDialog.getLatestDialog(), android.R.id.button1);
        assertTrue(main.isFinishing());
        // Logout trims the prefs file down to these three keys, so the login screen can prefill
        // the username while the rest of the session is gone.
        assertEquals(new HashSet<>(Arrays.asList("state", "login_name", "login_password")),
                app.getSharedPreferences("fxt_prefs", 0).getAll().keySet());
        // The logged-in state is stored as the string false, not a boolean.
        assertEquals("false", PrefsUtils.getString(app, "state"));
        assertTrue(JPushInterface.isPushStopped(app));
        assertNull(EMClient.getInstance().getCurrentUser());

        // The login screen is prefilled with the saved username. Logging in with the kept password
        // resumes push and logs the same IM user in again.
        LoginActivity login = next(main, LoginActivity.class);
        assertEquals("wangli", login.mUsernameView.getText().toString());
        login.login.performClick();
        next(login, MainActivity.class);
        assertFalse(JPushInterface.isPushStopped(app));
        assertEquals("10001", EMClient.getInstance().getCurrentUser());
    }
}
