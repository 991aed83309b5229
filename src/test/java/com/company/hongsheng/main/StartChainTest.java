/*
 * Drives the app's start chain under Robolectric, against a local SchoolServer on port 18080 and
 * the in-memory IM server. setUp gives each test a fresh server and a reset IM state. tearDown
 * cancels any captured countdown timer, signs the IM client out and stops the server. Tests follow
 * the screens with next, which waits for one activity to start another and builds the target from
 * that intent, as in splash → login → main. Server and IM replies are handled on the main looper,
 * so assertions that depend on them come after TestSupport.waitFor.
 */
package com.company.hongsheng.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.company.hongsheng.fxt.util.PasswordHasher;
import com.company.hongsheng.fxt.util.PrefsUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.ImServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Timer;

import cn.jpush.android.api.JPushInterface;
import schoolserver.SchoolServer;

/** From the app's start: splash, auto-login, login as staff and student, errors, forgot password. */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {
    private SchoolServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set only by the forgot-password test, so that tearDown can cancel the timer
     * EditPasswordActivity starts after a code request.
     */
    private Timer countdown;

    @Before
    public void setUp() {
        // Tests that stop the server start it again on this port before they end, so tearDown
        // always stops a running server.
        server = SchoolServer.start(18080);
        // The first IM login of a user registers him, so resetting here keeps one test's
        // registrations from reaching the next.
        ImServer.reset();
    }

    @After
    public void tearDown() {
        if (countdown != null) countdown.cancel();
        // Clearing the IM session prefs here keeps the next test's client init from auto-logging
        // in the previous user.
        EMClient.getInstance().logout(true);
        server.stop();
    }

    /** Waits until from starts an activity, checks its class and builds it from the intent. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        // A one-element array lets the lambda store the intent it polled. getNextStartedActivity
        // removes the entry it returns, so the loop keeps the first non-null one.
        Intent[] started = new Intent[1];
        TestSupport.waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(expected, started[0]).setup().get();
    }

    /** LeadActivity after its splash delay. */
    static LeadActivity splash() {
        LeadActivity lead = Robolectric.buildActivity(LeadActivity.class).setup().get();
        // Advances the main looper's clock by 1.5 s so the delayed splash step runs. What it
        // starts may still wait on the server, so callers follow with next or waitFor.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return lead;
    }

    static void imLogin(String user) {
        EMClient.getInstance().login(user, PasswordHasher.hash("123456"), new EMCallBack() {
            @Override public void onSuccess() { }
            @Override public void onError(int code, String error) { throw new AssertionError(error); }
            @Override public void onProgress(int progress, String status) { }
        });
    }

    static String dialogText(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    static void click(Dialog d, int button) {
        d.findViewById(button).performClick();
        // performClick may only post work to the main looper; idle runs it before the caller
        // checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The login screen after a tap on 登录 with these fields. */
    static LoginActivity loginScreen(String name, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.mUsernameView.setText(name);
        login.mPasswordView.setText(password);
        // Returns without waiting for the server, so callers wait for a new activity, a toast or
        // the progress dialog.
        login.login.performClick();
        return login;
    }

    static MainActivity login(String name, String password) {
        return next(loginScreen(name, password), MainActivity.class);
    }

    @Test
    public void splashWithoutSavedLoginOpensTheLoginScreen() {
        LeadActivity lead = splash();
        LoginActivity login = next(lead, LoginActivity.class);
        assertTrue(lead.isFinishing());
        assertEquals("", login.mUsernameView.getText().toString());
    }

    @Test
    public void splashWithoutNetworkShowsItsDialogAndGoesNowhere() {
        // With no active network info the splash shows its dialog instead of contacting the
        // server.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        LeadActivity lead = splash();
        assertEquals("网络不可用，请检查网络设置", dialogText(ShadowDialog.getLatestDialog(), android.R.id.message));
        assertNull(shadowOf(lead).getNextStartedActivity());
    }

    @Test
    public void autoLoginRefusedClearsTheSessionAndOpensLogin() {
        TestSupport.staffSession(app);
        // Overwrites the saved hash, so the auto-login request is refused.
        PrefsUtils.put(app, "login_password", "wrong");
        imLogin("10001");
        LeadActivity lead = splash();
        LoginActivity login = next(lead, LoginActivity.class);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        // Only these three keys survive the refusal. login_name is why the login screen comes up
        // filled with wangli.
        assertEquals(new HashSet<>(Arrays.asList("state", "login_name", "login_password")),
                app.getSharedPreferences("fxt_prefs", 0).getAll().keySet());
        assertEquals("false", PrefsUtils.getString(app, "state"));
        assertEquals("wangli", login.mUsernameView.getText().toString());
        assertTrue(JPushInterface.isPushStopped(app));
        assertNull(EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void autoLoginNetworkErrorOffersRetryAndExit() {
        TestSupport.staffSession(app);
        // With the server down, the auto-login request fails as a network error rather than a
        // refusal.
        server.stop();
        LeadActivity lead = splash();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("网络异常，是否重新加载?", dialogText(dialog, android.R.id.message));
        // Restarted before the tap on the positive button (button1), so the retry reaches the
        // server.
        server = SchoolServer.start(18080);
        imLogin("10001");
        click(dialog, android.R.id.button1);
        next(lead, MainActivity.class);

        server.stop();
        lead = splash();
        // getLatestDialog still returns the first run's dialog, so this waits for a different one.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != dialog);
        // button2 is the negative button; it finishes the splash and leaves state at false.
        click(ShadowDialog.getLatestDialog(), android.R.id.button2);
        assertTrue(lead.isFinishing());
        assertEquals("false", PrefsUtils.getString(app, "state"));
        server = SchoolServer.start(18080);
    }

    @Test
    public void staffLoginWritesTheSessionAndOpensTheMainScreen() {
        MainActivity main = login("wangli", "123456");
        Intent intent = main.getIntent();
        // The alias is "staff_id" plus staff_id 1; the tag is "type" plus type 1.
        assertEquals("staff_id1", intent.getStringExtra("alias"));
        assertEquals("type1", intent.getStringExtra("tag"));
        assertEquals(1, PrefsUtils.getInt(app, "type"));
        assertEquals(1, PrefsUtils.getInt(app, "staff_id"));
        assertEquals(10001, PrefsUtils.getInt(app, "user_id"));
        assertEquals("三年级1班", PrefsUtils.getString(app, "real_class_name"));
        assertEquals("true", PrefsUtils.getString(app, "state"));
        assertEquals("10001", EMClient.getInstance().getCurrentUser());
        // Polls until the app has recorded its JPush alias before the alias and tags are read.
        TestSupport.waitFor(() -> "staff_id1".equals(JPushInterface.getAlias(app)));
        assertEquals(new HashSet<>(Arrays.asList("type1")), JPushInterface.getTags(app));
    }

    @Test
    public void studentLoginWritesTheSessionAndOpensTheMainScreen() {
        MainActivity main = login("liming", "123456");
        // For a student the tag list adds org_id, giving "type2,org_id1".
        assertEquals("type2,org_id1", main.getIntent().getStringExtra("tag"));
        assertEquals(1, PrefsUtils.getInt(app, "student_id"));
        assertEquals(101, PrefsUtils.getInt(app, "real_class_id"));
        assertEquals("10002", EMClient.getInstance().getCurrentUser());
        TestSupport.waitFor(() -> "student_id1".equals(JPushInterface.getAlias(app)));
        assertEquals(new HashSet<>(Arrays.asList("type2", "org_id1")), JPushInterface.getTags(app));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = loginScreen("wangli", "654321");
        // The progress dialog closing marks the end of the failed request.
        TestSupport.waitFor(() -> !login.progressDialog.isShowing());
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void emptyUserNameIsAFieldError() {
        LoginActivity login = loginScreen("", "123456");
        assertEquals(app.getString(R.string.error_field_required), login.mUsernameView.getError().toString());
        // A null progressDialog shows that no request was started.
        assertNull(login.progressDialog);
    }

    @Test
    public void forgotPasswordLogsInWithTheNewOne() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.password_forget.performClick();
        // startActivityForResult is recorded in both lists. This pops the plain entry so that
        // next(login, …) later finds MainActivity and not EditPasswordActivity.
        shadowOf(login).getNextStartedActivity();
        IntentForResult asked = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(10, asked.requestCode);
        EditPasswordActivity edit = Robolectric.buildActivity(EditPasswordActivity.class, asked.intent).setup().get();
        assertEquals("忘记密码", edit.getSupportActionBar().getTitle());
        edit.use_mobile.setText("13800000002");
        edit.get_code.performClick();
        // The timer is set once the code request has been answered, so a code now exists on the
        // server.
        TestSupport.waitFor(() -> edit.timer != null);
        countdown = edit.timer;
        edit.use_code.setText(SchoolServer.lastSmsCode("13800000002"));
        edit.use_password.setText("654321");
        edit.submit.performClick();
        TestSupport.waitFor(edit::isFinishing);

        // Hands the edit screen's result to LoginActivity. This fills the user name with the
        // mobile number, and the login then proceeds with the new password.
        shadowOf(login).receiveResult(asked.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("13800000002", login.mUsernameView.getText().toString());
        next(login, MainActivity.class);
        assertEquals(PasswordHasher.hash("654321"), PrefsUtils.getString(app, "login_password"));
        assertEquals("10002", EMClient.getInstance().getCurrentUser());
    }
}
