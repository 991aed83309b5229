package com.company.hongsheng.fxt.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.company.hongsheng.fxt.domain.FriendMessage;
import com.company.hongsheng.main.AppState;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.ImServer;
import com.hyphenate.easeui.domain.EaseUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        ImServer.reset();
    }

    /** What LoginActivity.loginToChat does before the IM login. */
    private void switchTo(String userId) {
        DatabaseManager.getInstance().clear();
        AppState.getInstance().setCurrentUser(userId);
    }

    @Test
    public void contactsAndMessagesStayInTheirUsersDatabase() {
        switchTo("1001");
        EaseUser friend = new EaseUser("2001");
        friend.setNick("李四");
        friend.setAvatar("http://127.0.0.1:18080/upload/a.png");
        new ContactDao(app).saveContacts(Collections.singletonList(friend));
        FriendMessage request = new FriendMessage();
        request.setUsername("2001");
        request.setReason("我是李四");
        request.setTime(5L);
        int id = new FriendMessageDao(app).insert(request);

        switchTo("1002");
        assertTrue(new ContactDao(app).getContactMap().isEmpty());
        assertEquals(0, new FriendMessageDao(app).count());

        switchTo("1001");
        EaseUser stored = new ContactDao(app).getContactMap().get("2001");
        assertEquals("李四", stored.getNick());
        assertEquals("http://127.0.0.1:18080/upload/a.png", stored.getAvatar());
        List<FriendMessage> messages = new FriendMessageDao(app).queryAll();
        assertEquals(1, messages.size());
        assertEquals(id, messages.get(0).getId());
        assertEquals("我是李四", messages.get(0).getReason());
        assertEquals(5L, messages.get(0).getTime());
        new FriendMessageDao(app).deleteByUsername("2001");
        assertEquals(0, new FriendMessageDao(app).count());
    }

    @Test
    public void contactRequestSentWhileOfflineIsStoredAtTheInviteesLogin() {
        ImServer.addContactAs("2002", "2001", "一起学习");
        switchTo("2001");
        EMClient.getInstance().login("2001", "pw", new EMCallBack() {
            public void onSuccess() {
            }

            public void onError(int code, String error) {
            }

            public void onProgress(int progress, String status) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        List<FriendMessage> messages = new FriendMessageDao(app).queryAll();
        assertEquals(1, messages.size());
        assertEquals("2002", messages.get(0).getUsername());
        assertEquals("一起学习", messages.get(0).getReason());
        EMClient.getInstance().logout(true);
    }
}
