/*
 * Tests the chat screens against the school server on 18080 and ImServer, the component the IM
 * client's sign-in and messages reach in these tests. setUp clears ImServer and AppState so no
 * sign-in, contact or conversation from an earlier test leaks in. The static helpers are shared
 * with ContactsTest: signIn logs the client in, views collects every view of a type from a tree,
 * openChat builds ChatActivity for a user or group id, and type and send drive the input box and
 * its send button. Assertions read the on-screen list adapter for what the user sees and
 * ImServer's conversations for what reached the other side.
 */
package com.company.hongsheng.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.company.hongsheng.fxt.database.DatabaseManager;
import com.company.hongsheng.fxt.util.PasswordHasher;
import com.hyphenate.EMCallBack;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMGroupManager;
import com.hyphenate.chat.ImServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import schoolserver.SchoolServer;

/** Chat: single chat both ways, @ mention in a group, avatar → profile. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private SchoolServer server;
    private Context ctx;

    @Before
    public void setUp() {
        // Clears IM and app state first so each test begins with no signed-in user, no contacts
        // and no messages from an earlier test.
        ImServer.reset();
        AppState.getInstance().reset();
        server = SchoolServer.start(18080);
        ctx = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Signs the IM client in as user, as LoginActivity.loginToChat does. */
    static void signIn(String user) {
        // The local database and the current user are reset before logging in, so a second signIn
        // within one test, as in ContactsTest, switches users without carrying over the previous
        // user's data.
        DatabaseManager.getInstance().clear();
        AppState.getInstance().setCurrentUser(user);
        // The password is sent hashed, and a refused login throws AssertionError from the error
        // callback.
        EMClient.getInstance().login(user, PasswordHasher.hash("123456"), new EMCallBack() {
            public void onSuccess() {
            }

            public void onError(int code, String error) {
                throw new AssertionError(error);
            }

            public void onProgress(int progress, String status) {
            }
        });
    }

    /**
     * Pre-order walk that collects every match, root included, so get(0) is the first such view in
     * tree order.
     */
    static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<T>();
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    static ChatActivity openChat(Context ctx, String userId, int chatType) {
        // In these tests chatType 1 is used for a single chat and 2 for a group.
        Intent intent = new Intent(ctx, ChatActivity.class).putExtra("userId", userId).putExtra("chatType", chatType);
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    static void type(ChatActivity chat, String text) {
        EditText input = views(chat.getWindow().getDecorView(), EditText.class).get(0);
        // Inserts at the cursor, or at 0 when getSelectionStart returns -1 for no selection, so
        // text typed after an @ pick lands after the inserted mention.
        input.getText().insert(Math.max(input.getSelectionStart(), 0), text);
    }

    static void send(ChatActivity chat) {
        for (Button b : views(chat.getWindow().getDecorView(), Button.class)) {
            // The send button is matched by its label 发送; contentEquals compares against the
            // CharSequence text without converting it.
            if ("发送".contentEquals(b.getText())) b.performClick();
        }
    }

    @Test
    public void messagesGoBothWays() {
        TestSupport.staffSession(ctx);
        signIn("10001");
        // Teacher 10001 opens a single chat with 10002; a send is expected to add one row locally
        // and to deliver the text to 10002's conversation with 10001.
        ChatActivity chat = openChat(ctx, "10002", 1);
        ListView list = views(chat.getWindow().getDecorView(), ListView.class).get(0);

        type(chat, "明天交作业");
        send(chat);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("明天交作业", ImServer.conversationOf("10002", "10001").getLastMessage().getBody().getMessage());

        // The reply from 10002 reaches the open screen asynchronously, and because the chat is
        // open it is counted as read, leaving the unread count at 0.
        ImServer.sendTextAs("10002", "10001", "知道了");
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals(0, EMClient.getInstance().chatManager().getConversation("10002").getUnreadMsgCount());
    }

    @Test
    public void avatarOpensTheFetchedProfile() {
        TestSupport.staffSession(ctx);
        signIn("10001");
        // The message from 10002 exists before the chat opens, so row 0 is that message and the
        // first SimpleDraweeView in it is the sender's avatar.
        ImServer.sendTextAs("10002", "10001", "老师好");
        ChatActivity chat = openChat(ctx, "10002", 1);
        ListView list = views(chat.getWindow().getDecorView(), ListView.class).get(0);
        View row = list.getAdapter().getView(0, null, list);
        views(row, SimpleDraweeView.class).get(0).performClick();
        Intent profile = shadowOf(chat).getNextStartedActivity();
        assertEquals("10002", profile.getStringExtra("username"));

        // The profile screen fetches the user named by the username extra; the nickname 小明 only
        // appears once that fetch returns.
        UserProfileActivity p = Robolectric.buildActivity(UserProfileActivity.class, profile).setup().get();
        TestSupport.waitFor(() -> "小明".contentEquals(p.nicknameView.getText()));
    }

    @Test
    public void atMentionInAGroup() throws Exception {
        TestSupport.staffSession(ctx);
        signIn("10001");
        // A group with 10002 and 10003; saving 10002 as a contact with the nick 小明 lets the
        // mention show the nick instead of the id.
        EMGroup group = EMClient.getInstance().groupManager().createGroup("三年级1班", "", new String[]{"10002", "10003"},
                "", new EMGroupManager.EMGroupOptions());
        com.hyphenate.easeui.domain.EaseUser liming = new com.hyphenate.easeui.domain.EaseUser("10002");
        liming.setNick("小明");
        AppState.getInstance().saveContact(liming);
        ChatActivity chat = openChat(ctx, group.getGroupId(), 2);

        // Typing @ in a group chat is expected to start PickAtUserActivity for a result, listing
        // the two other members.
        type(chat, "@");
        ShadowActivity.IntentForResult pickRequest = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(PickAtUserActivity.class.getName(), pickRequest.intent.getComponent().getClassName());
        PickAtUserActivity pick = Robolectric.buildActivity(PickAtUserActivity.class, pickRequest.intent).setup().get();
        assertEquals(2, pick.members.size());
        // Member order is not fixed, so the row index of 10002 is worked out from the members
        // list.
        pick.listView.performItemClick(null, pick.members.get(0).getUsername().equals("10002") ? 0 : 1, 0);
        // The pick result is delivered to the chat explicitly, since the two activities were built
        // separately. The input then holds the mention followed by a trailing space.
        shadowOf(chat).receiveResult(pickRequest.intent, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        EditText input = views(chat.getWindow().getDecorView(), EditText.class).get(0);
        assertEquals("@小明 ", input.getText().toString());

        type(chat, "明天开家长会");
        send(chat);
        // Read from 10003's side of the group conversation, to show that the message carrying the
        // mention reached another member.
        assertEquals("@小明 明天开家长会",
                ImServer.conversationOf("10003", group.getGroupId()).getLastMessage().getBody().getMessage());
        // Clicking the text 详情 is expected to start GroupDetailsActivity for a result.
        for (android.widget.TextView t : views(chat.getWindow().getDecorView(), android.widget.TextView.class)) {
            if ("详情".contentEquals(t.getText())) t.performClick();
        }
        assertEquals(GroupDetailsActivity.class.getName(),
                shadowOf(chat).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
