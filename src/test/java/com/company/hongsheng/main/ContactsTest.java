/*
 * Tests the contact side of the app: class contacts with search, adding a friend and the request
 * it delivers, deleting a friend, the blacklist fetch, and the conversation hub. As in ChatTest,
 * setUp clears ImServer and AppState and starts the school server, and the tests reuse ChatTest's
 * signIn and views helpers. Data is prepared through ImServer, as contacts, blacklist entries or
 * messages recorded as coming from another user, or through TestSupport sessions. The screen is
 * then built and results are awaited with TestSupport.waitFor, since IM and server calls answer
 * asynchronously. idle drains the main looper so that callbacks posted after a sign-in or a
 * contact change have run before a screen is built.
 */
package com.company.hongsheng.main;

import static com.company.hongsheng.main.ChatTest.signIn;
import static com.company.hongsheng.main.ChatTest.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.company.hongsheng.fxt.domain.FriendMessage;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.ImServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import schoolserver.SchoolServer;

/** Class contacts, friends, add friend, new-friend messages. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
    private SchoolServer server;
    private Context ctx;

    @Before
    public void setUp() {
        ImServer.reset();
        AppState.getInstance().reset();
        server = SchoolServer.start(18080);
        ctx = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void classContactsSearchAndNoChatWithYourself() {
        // Student 10002 sees 2 classmates. Text in query filters userList, and 红 leaves only
        // 10003, whose row opens a chat with userId 10003.
        TestSupport.studentSession(ctx);
        signIn("10002");
        ClassContactActivity a = Robolectric.buildActivity(ClassContactActivity.class).setup().get();
        TestSupport.waitFor(() -> a.adapter != null);
        assertEquals(2, a.userList.size());

        a.query.setText("红");
        TestSupport.waitFor(() -> a.userList.size() == 1);
        assertEquals("10003", a.userList.get(0).getUsername());
        a.listView.performItemClick(null, 0, 0);
        Intent chat = shadowOf(a).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("10003", chat.getStringExtra("userId"));

        // 明 matches the signed-in user 10002 itself, so the click is expected to toast 不能和自己聊天 and
        // start nothing.
        a.query.setText("明");
        TestSupport.waitFor(() -> a.userList.size() == 1);
        a.listView.performItemClick(null, 0, 0);
        assertEquals("不能和自己聊天", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        // teacher_view switches the list to the class's teachers, here just 10001.
        a.teacher_view.performClick();
        TestSupport.waitFor(() -> a.userList.size() == 1 && a.userList.get(0).getUsername().equals("10001"));
    }

    @Test
    public void friendRequestReachesTheOtherUser() {
        TestSupport.staffSession(ctx);
        signIn("10001");
        // An empty usernames list is passed as the known contacts; the IME search action looks the
        // id up and reveals submit_bar showing the nick that was found.
        Intent intent = new Intent(ctx, AddFriendActivity.class).putStringArrayListExtra("usernames", new ArrayList<String>());
        AddFriendActivity a = Robolectric.buildActivity(AddFriendActivity.class, intent).setup().get();
        a.nameEditText.setText("10002");
        a.nameEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.waitFor(() -> a.submit_bar.getVisibility() == View.VISIBLE);
        assertEquals("小明", a.name.getText().toString());

        // submit opens an AlertDialog whose EditText takes the reason, and its positive button
        // sends the request, confirmed by the send_successful toast.
        a.submit.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        views(dialog.getWindow().getDecorView(), EditText.class).get(0).setText("我是王老师");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String sent = ctx.getString(R.string.send_successful);
        TestSupport.waitFor(() -> sent.equals(ShadowToast.getTextOfLatestToast()));

        // Signing in as 10002 and draining the looper lets the pending request arrive, so
        // NewFriendsMsgActivity lists one message from 10001 carrying the typed reason.
        signIn("10002");
        idle();
        NewFriendsMsgActivity n = Robolectric.buildActivity(NewFriendsMsgActivity.class).setup().get();
        assertEquals(1, n.listView.getAdapter().getCount());
        FriendMessage message = (FriendMessage) n.listView.getAdapter().getItem(0);
        assertEquals("10001", message.getUsername());
        assertEquals("我是王老师", message.getReason());
    }

    @Test
    public void unknownIdInAddFriend() {
        TestSupport.staffSession(ctx);
        signIn("10001");
        AddFriendActivity a = Robolectric.buildActivity(AddFriendActivity.class).setup().get();
        // An unknown id is expected to toast 没有这个人哦 and keep submit_bar hidden; a valid id
        // searched afterwards on the same screen still reveals it.
        a.nameEditText.setText("99999");
        a.nameEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.waitFor(() -> "没有这个人哦".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, a.submit_bar.getVisibility());

        a.nameEditText.setText("10005"); // a user who never set an avatar
        a.nameEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.waitFor(() -> a.submit_bar.getVisibility() == View.VISIBLE);
        assertEquals("丽丽", a.name.getText().toString());
    }

    @Test
    public void deleteAFriend() {
        // Both users add 10001 through ImServer before the sign-in, so 10001 has two friends when
        // FriendsActivity loads.
        ImServer.addContactAs("10002", "10001", "我是李明");
        ImServer.addContactAs("10003", "10001", "我是张红");
        TestSupport.staffSession(ctx);
        signIn("10001");
        idle();
        // The window is given focus before touches are dispatched, and row 0 is read from the
        // list's laid-out children.
        FriendsActivity f = Robolectric.buildActivity(FriendsActivity.class).setup().windowFocusChanged(true).get();
        TestSupport.waitFor(() -> f.adapter != null);
        assertEquals(2, f.contactList.size());

        // a long press on the first row asks to delete it and opens no chat on release
        View row = f.listView.getChildAt(0);
        // The touch point is the centre of the row in the list's coordinates. Holding DOWN for 1 s
        // of looper time passes the standard long-press timeout before UP, so the long click fires
        // and the release opens no chat.
        float x = row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        f.listView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        f.listView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        idle();
        assertNull(shadowOf(f).getNextStartedActivity());
        // selectedUser is the row the long press chose; confirming the dialog is expected to
        // remove it both from the list and from 10001's contacts in ImServer.
        String deleted = f.selectedUser.getUsername();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> "好友删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, f.contactList.size());
        assertFalse(ImServer.contactsOf("10001").contains(deleted));

        // Searching for the deleted name finds nothing, and clearSearch brings back the one
        // remaining friend.
        f.query.setText(deleted);
        TestSupport.waitFor(() -> f.contactList.isEmpty());
        f.clearSearch.performClick();
        TestSupport.waitFor(() -> f.contactList.size() == 1);
        assertFalse(deleted.equals(f.contactList.get(0).getUsername()));
    }

    @Test
    public void failedFriendsLoadShowsTheNetworkError() {
        TestSupport.staffSession(ctx);
        EMClient.getInstance().logout(true);   // the IM server refuses the contact list
        FriendsActivity f = Robolectric.buildActivity(FriendsActivity.class).setup().get();
        // The refused load is expected to show the no_network view with the network_error text.
        TestSupport.waitFor(() -> f.no_network.getVisibility() == View.VISIBLE);
        assertEquals(ctx.getString(R.string.network_error), f.no_net_text.getText().toString());
    }

    @Test
    public void failedBlacklistLoadIsTriedAgain() {
        // The blacklist entry exists in ImServer, but the first fetch runs while logged out and is
        // expected to fail, adding an error string to results.
        ImServer.blacklist("10001", "10002");
        EMClient.getInstance().logout(true);   // the IM server refuses the blacklist
        // A synchronized list, because the callback adds to it while the test polls its size.
        List<Object> results = Collections.synchronizedList(new ArrayList<Object>());
        EMValueCallBack<List<String>> callback = new EMValueCallBack<List<String>>() {
            public void onSuccess(List<String> usernames) {
                results.add(usernames);
            }

            public void onError(int code, String error) {
                results.add(error);
            }
        };
        AppState.getInstance().asyncFetchBlacklistFromServer(callback);
        TestSupport.waitFor(() -> results.size() == 1);
        // Once signed in, the same call is expected to succeed with the single entry 10002 and set
        // blacklistSynced, showing that the earlier failure does not prevent a later fetch.
        signIn("10001");
        AppState.getInstance().asyncFetchBlacklistFromServer(callback);
        TestSupport.waitFor(() -> results.size() == 2);
        assertEquals(Arrays.asList("10002"), results.get(1));
        assertTrue(AppState.getInstance().blacklistSynced);
    }

    @Test
    public void hubWithoutConversations() {
        TestSupport.staffSession(ctx);
        signIn("10001");
        // With no messages the hub's adapter is empty and the notice red point is hidden.
        ContactActivity hub = Robolectric.buildActivity(ContactActivity.class).setup().get();
        assertEquals(0, hub.conversationAdapter.getCount());
        assertEquals(View.GONE, hub.noticeRedPoint.getVisibility());
    }

    @Test
    public void hubListsConversationsNewestFirst() throws Exception {
        // 10003 becomes a friend and both users send messages; the 5 ms sleeps keep the timestamps
        // distinct, so 10003's later message puts that conversation first.
        ImServer.addContactAs("10003", "10001", "我是张红");
        ImServer.sendTextAs("10002", "10001", "老师好");
        Thread.sleep(5);
        ImServer.sendTextAs("10003", "10001", "作业是什么");
        TestSupport.staffSession(ctx);
        signIn("10001");
        idle();
        ActivityController<ContactActivity> controller = Robolectric.buildActivity(ContactActivity.class).setup();
        ContactActivity hub = controller.get();
        // Unread incoming messages are expected to show the red point.
        assertEquals(View.VISIBLE, hub.noticeRedPoint.getVisibility());
        assertEquals("10003", hub.conversationAdapter.getConversation(0).getUserName());

        Thread.sleep(5);
        // A newer message from 10002 is expected to move that conversation to adapter position 0
        // while the hub is open. Clicking list position 1 then opens a single chat with 10002.
        ImServer.sendTextAs("10002", "10001", "收到");
        TestSupport.waitFor(() -> hub.conversationAdapter.getConversation(0).getUserName().equals("10002"));
        hub.listView.performItemClick(null, 1, 0);
        Intent chat = shadowOf(hub).getNextStartedActivity();
        assertEquals("10002", chat.getStringExtra("userId"));
        assertEquals(1, chat.getIntExtra("chatType", 0));

        // Destroying the hub is expected to unregister its action.refreshContact receiver, so none
        // remains registered on the application.
        controller.destroy();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent("action.refreshContact")).isEmpty());
    }

    @Test
    public void hubShowsAFriendsNickAfterAutoLogin() {
        ImServer.addContactAs("10002", "10001", "我是李明");
        TestSupport.staffSession(ctx);
        // Follows the auto-login path through StartChainTest: IM login, then the splash handing
        // over to MainActivity. Waiting for groupsSynced and the friend's nick ensures the contact
        // data is in place before the hub is built.
        StartChainTest.imLogin("10001");
        idle();
        ImServer.sendTextAs("10002", "10001", "老师好");
        StartChainTest.next(StartChainTest.splash(), MainActivity.class);
        TestSupport.waitFor(() -> AppState.getInstance().groupsSynced
                && AppState.getInstance().getContactList().containsKey("10002")
                && AppState.getInstance().getContactList().get("10002").getNick() != null);
        ContactActivity hub = Robolectric.buildActivity(ContactActivity.class).setup().get();
        // The conversation row is expected to show the friend's nick 小明 rather than the id 10002.
        View row = hub.conversationAdapter.getView(0, null, hub.listView);
        assertEquals("小明", ((TextView) row.findViewById(R.id.name)).getText().toString());
    }
}
