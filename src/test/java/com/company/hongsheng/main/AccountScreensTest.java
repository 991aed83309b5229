/*
 * Runs the feedback, about, avatar and school-switch screens against the local school server with
 * a student session in prefs. Each test opens its screen with Robolectric, acts on its views,
 * waits with TestSupport.waitFor for the asynchronous work to finish, and then checks the toasts,
 * dialogs, started activities, saved prefs, push alias and tags, or broadcasts. The avatar tests
 * share uploadAvatar, which grants storage access, picks one photo and waits for the loading
 * dialog to close. opened checks the next activity started and returns its url extra.
 */
package com.company.hongsheng.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.company.hongsheng.fxt.util.PrefsUtils;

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

import java.net.HttpURLConnection;
import java.net.URL;

import cn.jpush.android.api.JPushInterface;
import schoolserver.SchoolServer;

/** Feedback (SuggestActivity), about (AboutActivity), avatar upload (AccountActivity), switch school (SchoolListActivity). */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    private SchoolServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        server = SchoolServer.start(18080);
        TestSupport.studentSession(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void feedbackIsSentAndTheScreenCloses() {
        SuggestActivity a = Robolectric.buildActivity(SuggestActivity.class).setup().get();
        a.edit_content.setText("希望增加作业提醒");
        // Menu item id 1 is the send action.
        shadowOf(a).clickMenuItem(1);
        TestSupport.waitFor(a::isFinishing);
        assertEquals("谢谢您的反馈", ShadowToast.getTextOfLatestToast());
        // The progress dialog is closed once the reply arrives.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void emptyFeedbackIsRefusedWithoutARequest() {
        SuggestActivity a = Robolectric.buildActivity(SuggestActivity.class).setup().get();
        shadowOf(a).clickMenuItem(1);
        assertNotNull(a.edit_content.getError());
        // No dialog was ever shown, which is how the test tells that no request was started.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(a.isFinishing());
    }

    private String opened(Activity from, Class<?> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Consumes the next started activity, so successive calls check successive launches.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next.getStringExtra("url");
    }

    @Test
    public void aboutRowsOpenTheAgreementPrivacyAndFeedback() throws Exception {
        AboutActivity a = Robolectric.buildActivity(AboutActivity.class).setup().get();
        a.xieyi_url.performClick();
        String agreement = opened(a, WebViewActivity.class);
        a.yinsi_url.performClick();
        String privacy = opened(a, WebViewActivity.class);
        assertEquals(app.getString(R.string.m_api_base) + "agreement.html", agreement);
        assertEquals(app.getString(R.string.m_api_base) + "privacy.html", privacy);
        for (String url : new String[]{agreement, privacy}) {
            // Both pages must actually be served, not just formed as URLs.
            assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
        }
        a.suggest_bar.performClick();
        opened(a, SuggestActivity.class);
    }

    /** Taps the avatar, picks the one picture on the picker screen, waits until the loading dialog closes. */
    private AccountActivity uploadAvatar() throws Exception {
        // Granting read access up front lets the picker open without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        AccountActivity a = Robolectric.buildActivity(AccountActivity.class).setup().get();
        a.head_img.performClick();
        TestSupport.pickPhotos(a, 1);
        // The dialog is open while the upload runs; waiting for it to close marks the end of the
        // upload.
        assertTrue(a.dialog.isShowing());
        TestSupport.waitFor(() -> !a.dialog.isShowing());
        return a;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void uploadedAvatarIsSavedAndShown() throws Exception {
        AccountActivity a = uploadAvatar();
        String saved = PrefsUtils.getString(app, "headimg_url");
        assertTrue(saved, saved.startsWith("upload/headimg/10002_"));
        // The image controller's string form includes the URI it loads, so the check looks for the
        // full saved URL in it.
        String shown = a.head_img.getController().toString();
        assertTrue(shown, shown.contains(app.getString(R.string.m_api_base) + saved));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void refusedUploadClosesTheDialogAndKeepsTheAvatar() throws Exception {
        // An unknown user id makes the server refuse the upload.
        PrefsUtils.put(app, "user_id", 99999);
        uploadAvatar();
        // The stored avatar path keeps the session's value after the refusal.
        assertEquals("static/headimg/10002.png", PrefsUtils.getString(app, "headimg_url"));
    }

    @Test
    public void switchingSchoolRewritesPrefsAndPushTagsAndTellsTheMainScreen() {
        PrefsUtils.put(app, "org_name", "旧学校");
        PrefsUtils.put(app, "real_class_name", "旧班级");
        // Old values that the switch must overwrite.
        PrefsUtils.put(app, "real_class_id", 0);
        SchoolListActivity a = Robolectric.buildActivity(SchoolListActivity.class).setup().get();
        TestSupport.waitFor(() -> a.schoolList != null);
        // A manual measure and layout creates the row holders so position 0 can be clicked.
        a.list.measure(0, 0);
        a.list.layout(0, 0, 480, 800);
        a.list.findViewHolderForAdapterPosition(0).itemView.performClick();
        TestSupport.waitFor(a::isFinishing);
        // Push tags are set asynchronously, so the test waits for them before asserting.
        TestSupport.waitFor(() -> !JPushInterface.getTags(app).isEmpty());

        assertEquals("第一实验小学", PrefsUtils.getString(app, "org_name"));
        assertEquals("三年级1班", PrefsUtils.getString(app, "real_class_name"));
        assertEquals(101, PrefsUtils.getInt(app, "real_class_id"));
        assertEquals("student_id1", JPushInterface.getAlias(app));
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("type2", "org_id1")), JPushInterface.getTags(app));
        boolean told = false;
        // Any broadcast with the refresh action counts, whatever else was sent.
        for (Intent i : shadowOf(app).getBroadcastIntents()) told |= "action.refreshMain".equals(i.getAction());
        assertTrue(told);
    }
}
