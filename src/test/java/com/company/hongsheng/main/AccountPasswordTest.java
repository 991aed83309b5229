/*
 * Runs the password screens and the bind-mobile screen against the local school server and the IM
 * server, which is reset before each test. sendCode taps the code button, waits for the countdown
 * timer and reads the code the server issued for that mobile. The tests then submit and check the
 * result in three places: the activity's result, the saved prefs, and fresh logins through
 * serverLogin and imLogin. The countdown timer is kept so tearDown can cancel it, and the IM
 * client is logged out after each test.
 */
package com.company.hongsheng.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.company.hongsheng.fxt.util.AppUtils;
import com.company.hongsheng.fxt.util.PasswordHasher;
import com.company.hongsheng.fxt.util.PrefsUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.ImServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import schoolserver.SchoolServer;

/** Forgot and change password (EditPasswordActivity), bind mobile (EditMobileActivity). */
@RunWith(RobolectricTestRunner.class)
public class AccountPasswordTest {
    private SchoolServer server;
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Holds the screen's countdown timer so tearDown can cancel it and it does not keep running
     * after the test.
     */
    private Timer countdown;

    @Before
    public void setUp() {
        server = SchoolServer.start(18080);
        ImServer.reset();
    }

    @After
    public void tearDown() {
        if (countdown != null) countdown.cancel();
        // Logs out the IM client so a session does not carry into the next test.
        EMClient.getInstance().logout(true);
        server.stop();
    }

    private EditPasswordActivity passwordScreen(String title) {
        Intent intent = new Intent(ctx, EditPasswordActivity.class).putExtra("title", title);
        return Robolectric.buildActivity(EditPasswordActivity.class, intent).setup().get();
    }

    /** Asks for a code for the mobile in the form; returns the code the server sent. */
    private String sendCode(EditPasswordActivity a) {
        a.get_code.performClick();
        // A non-null timer shows the code request succeeded and the countdown started.
        TestSupport.waitFor(() -> a.timer != null);
        countdown = a.timer;
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        return SchoolServer.lastSmsCode(a.use_mobile.getText().toString());
    }

    private int serverLogin(String name, String password) throws Exception {
        String url = ctx.getString(R.string.m_api) + "user/login";
        Map<String, String> params = new HashMap<>();
        params.put("loginname", name);
        // The server takes the hashed password, as the app sends it, so the plain text is hashed
        // here too.
        params.put("password", PasswordHasher.hash(password));
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            // Signed and encoded the same way the app builds its requests.
            out.write(AppUtils.buildRequestParams(url, params).getBytes("UTF-8"));
        }
        // Returns the server's error field; the tests expect 0 for a valid login and 4 for the
        // replaced password.
        return new JSONObject(new String(c.getInputStream().readAllBytes(), "UTF-8")).getInt("error");
    }

    private boolean imLogin(String user, String password) {
        final boolean[] ok = {false};
        EMClient.getInstance().login(user, PasswordHasher.hash(password), new EMCallBack() {
            @Override public void onSuccess() { ok[0] = true; }
            @Override public void onError(int code, String error) { }
            @Override public void onProgress(int progress, String status) { }
        });
        // The flag is read right after login returns, so this reports success only if onSuccess
        // has already run by then.
        return ok[0];
    }

    @Test
    public void forgotPasswordReturnsTheNewLoginAndTheServerTakesIt() throws Exception {
        EditPasswordActivity a = passwordScreen("忘记密码");
        a.use_mobile.setText("13800000002");
        String code = sendCode(a);
        a.use_code.setText(code);
        a.use_password.setText("654321");
        a.submit.performClick();
        TestSupport.waitFor(a::isFinishing);

        // In forgot mode the screen finishes with result code 0x102 and hands the mobile and plain
        // new password back to the caller.
        assertEquals(0x102, shadowOf(a).getResultCode());
        Intent result = shadowOf(a).getResultIntent();
        assertEquals("13800000002", result.getStringExtra("mobile"));
        assertEquals("654321", result.getStringExtra("password"));
        assertEquals(0, serverLogin("liming", "654321"));
        // The old password is refused after the reset.
        assertEquals(4, serverLogin("liming", "123456"));
    }

    @Test
    public void changedPasswordIsSavedAndReachesTheImAccount() {
        TestSupport.studentSession(ctx);
        assertTrue(imLogin("10002", "123456"));
        EMClient.getInstance().logout(true);

        EditPasswordActivity a = passwordScreen("修改密码");
        // In change mode the mobile is filled from the session and locked.
        assertEquals("13800000002", a.use_mobile.getText().toString());
        assertFalse(a.use_mobile.isEnabled());
        a.use_code.setText(sendCode(a));
        a.use_password.setText("abcdef");
        a.submit.performClick();
        TestSupport.waitFor(a::isFinishing);

        // Change mode finishes without setting a result, so the code stays RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
        // The saved login password is the hash, not the plain text.
        assertEquals(PasswordHasher.hash("abcdef"), PrefsUtils.getString(ctx, "login_password"));
        assertTrue(imLogin("10002", "abcdef"));
    }

    @Test
    public void wrongSmsCodeIsRefusedAndNothingChanges() throws Exception {
        TestSupport.studentSession(ctx);
        EditPasswordActivity a = passwordScreen("修改密码");
        String code = sendCode(a);
        // Picks a code that differs from the real one whichever value the server sent.
        a.use_code.setText(code.equals("000000") ? "111111" : "000000");
        a.use_password.setText("654321");
        a.submit.performClick();
        TestSupport.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(a.isFinishing());
        assertFalse(a.submitDialog.isShowing());
        assertEquals(PasswordHasher.hash("123456"), PrefsUtils.getString(ctx, "login_password"));
        // The old password still logs in, so the refused submit changed nothing on the server.
        assertEquals(0, serverLogin("liming", "123456"));
    }

    @Test
    public void emptyMobileIsToldAsEmpty() {
        EditPasswordActivity a = passwordScreen("忘记密码");
        a.get_code.performClick();
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        // Seven digits is too short, so the check moves on from the empty message to the format
        // message.
        a.use_mobile.setText("1380000");
        a.get_code.performClick();
        assertEquals("手机号格式不对", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bindMobileSavesItAndTheServerKnowsIt() throws Exception {
        TestSupport.studentSession(ctx);
        // A user whose mobile is unverified and empty, which is what the bind screen handles.
        PrefsUtils.put(ctx, "user_id", 10003);
        PrefsUtils.put(ctx, "is_verif", 0);
        PrefsUtils.put(ctx, "mobile", "");
        EditMobileActivity a = Robolectric.buildActivity(EditMobileActivity.class).setup().get();
        a.use_mobile.setText("13800000009");
        a.get_code.performClick();
        TestSupport.waitFor(() -> a.timer != null);
        countdown = a.timer;
        a.use_code.setText(SchoolServer.lastSmsCode("13800000009"));
        a.submit.performClick();
        TestSupport.waitFor(a::isFinishing);

        assertEquals(1, PrefsUtils.getInt(ctx, "is_verif"));
        assertEquals("13800000009", PrefsUtils.getString(ctx, "mobile"));
        assertFalse(a.loadingDialog.isShowing());
        // Once bound, the new mobile works as a login name with the user's existing password.
        assertEquals(0, serverLogin("13800000009", "123456"));
    }
}
