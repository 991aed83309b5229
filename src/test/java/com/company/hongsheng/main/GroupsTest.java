/*
 * Robolectric tests drive the group screens against a SchoolServer on port 18080 and a freshly
 * reset ImServer, switching one IM client between teacher and student accounts inside a single
 * test. Screens are started directly; where one screen starts another for a result, the test
 * builds the child from the captured intent and hands the child's result back to the parent,
 * standing in for the platform round trip. Assertions check both the on-screen adapters and the
 * group as read back from the server. tearDown logs out and stops the server so the next test
 * starts signed out on the same port.
 */
package com.company.hongsheng.main;

import static com.company.hongsheng.main.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.company.hongsheng.fxt.database.DatabaseManager;
import com.company.hongsheng.fxt.util.PasswordHasher;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMGroupManager;
import com.hyphenate.chat.ImServer;
import com.hyphenate.easeui.widget.EaseAlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import schoolserver.SchoolServer;

/** Groups: joined list, create with picked contacts, public groups and join, details (rename, leave, add). */
@RunWith(RobolectricTestRunner.class)
public class GroupsTest {
    /**
     * TEACHER owns the groups and gets STUDENT and OTHER as contacts; all three are used directly
     * as IM user names.
     */
    private static final String TEACHER = "10001", STUDENT = "10002", OTHER = "10004";
    private SchoolServer server;

    @Before
    public void setUp() {
        server = SchoolServer.start(18080);
        ImServer.reset();
        // Every test gets the staff session, including those that then sign in as STUDENT.
        TestSupport.staffSession(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        EMClient.getInstance().logout(true);
        server.stop();
    }

    /** As LoginActivity.loginToChat and its callback leave the IM client. */
    private static void signIn(String user) {
        // Clearing the local database on each switch keeps contacts and groups cached for the
        // previous account from showing up for the next one.
        DatabaseManager.getInstance().clear();
        AppState.getInstance().setCurrentUser(user);
        // Every account uses the hash of the same fixed password; a failed login becomes a test
        // failure through onError.
        EMClient.getInstance().login(user, PasswordHasher.hash("123456"), new EMCallBack() {
            public void onSuccess() {
                // Loading the groups into the local cache matters because adapters and getGroup
                // read that cache, not the server.
                EMClient.getInstance().groupManager().loadAllGroups();
            }

            public void onError(int code, String error) {
                throw new AssertionError(error);
            }

            public void onProgress(int progress, String status) {
            }
        });
        // Runs whatever the login posted to the main thread, so the user is signed in and groups
        // are loaded when signIn returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views and first
        // loads exist on return.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the activity the parent started for a result, and hands its result back. */
    private static <T extends Activity> T child(Activity parent, Class<T> type) {
        // This consumes the recorded request, which is why callers peek the same intent first and
        // keep it for returnResult.
        ShadowActivity.IntentForResult started = shadowOf(parent).getNextStartedActivityForResult();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        return start(type, started.intent);
    }

    private static void returnResult(Activity parent, Activity child, Intent request) {
        // The request must be the intent the parent started with, so the parent sees its own
        // request code in onActivityResult.
        shadowOf(parent).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Ticks the rows of the given users in the picker, then saves. */
    private static void pick(GroupPickContactsActivity picker, String... users) {
        // The adapter only appears once the contacts have loaded asynchronously.
        waitFor(() -> picker.contactAdapter != null);
        for (int i = 0; i < picker.contactAdapter.getCount(); i++) {
            if (Arrays.asList(users).contains(picker.contactAdapter.getItem(i).getUsername())) {
                // Each matching row is clicked once with a freshly inflated row view, which ticks
                // it; other rows are left as they are.
                picker.listView.performItemClick(picker.contactAdapter.getView(i, null, picker.listView), i, i);
            }
        }
        // Item id 1 is the save action, which sets the "newmembers" result and finishes the
        // picker.
        picker.onOptionsItemSelected(new RoboMenuItem(1));
    }

    private static EMGroup serverGroup(String id) throws Exception {
        // Reads the group from the server instead of the local cache, so membership checks see the
        // server's state.
        return EMClient.getInstance().groupManager().getGroupFromServer(id);
    }

    @Test
    public void createFindJoinRenameLeaveAndAddBack() throws Exception {
        signIn(TEACHER);
        ImServer.addContactAs(STUDENT, TEACHER, "");
        ImServer.addContactAs(OTHER, TEACHER, "");
        // The picker lists these contacts, so both must exist before it opens.
        waitFor(() -> ImServer.contactsOf(TEACHER).size() == 2);

        // joined groups → "new group" row → name, public → picker → create
        GroupsActivity groups = start(GroupsActivity.class, new Intent());
        // Position 0 is the "new group" row; group rows start at position 1, as the later click on
        // 1 shows.
        groups.groupListView.performItemClick(null, 0, 0);
        // Peeked before child() consumes it, so the request can be handed back later.
        Intent newGroupRequest = shadowOf(groups).peekNextStartedActivity();
        NewGroupActivity newGroup = child(groups, NewGroupActivity.class);
        newGroup.groupNameEditText.setText("三年级家长群");
        newGroup.introductionEditText.setText("家校沟通");
        newGroup.publicCheckBox.setChecked(true);
        assertEquals("加入群需要群主审批", newGroup.permissionTipText.getText().toString());
        newGroup.onOptionsItemSelected(new RoboMenuItem(1));
        Intent pickRequest = shadowOf(newGroup).peekNextStartedActivity();
        GroupPickContactsActivity picker = child(newGroup, GroupPickContactsActivity.class);
        pick(picker, OTHER);
        // Only OTHER was ticked; the owner is not part of the picked members, yet the server later
        // lists TEACHER first.
        assertArrayEquals(new String[]{OTHER}, shadowOf(picker).getResultIntent().getStringArrayExtra("newmembers"));
        returnResult(newGroup, picker, pickRequest);
        // NewGroupActivity creates the group once the picker's result arrives and then finishes;
        // only then is its result passed up so the group list reloads.
        waitFor(newGroup::isFinishing);
        returnResult(groups, newGroup, newGroupRequest);
        waitFor(() -> groups.groupAdapter.getCount() == 1);
        EMGroup group = groups.groupAdapter.getItem(0);
        assertEquals("三年级家长群", group.getGroupName());
        assertEquals(Arrays.asList(TEACHER, OTHER), serverGroup(group.getGroupId()).getMembers());

        // search filter, and a group row opens its chat
        groups.query.setText("四年级");
        // A query matching no group name filters the list down to zero rows; clearing it brings
        // the group back.
        waitFor(() -> groups.groupAdapter.getCount() == 0);
        groups.clearSearch.performClick();
        waitFor(() -> groups.groupAdapter.getCount() == 1);
        groups.groupListView.performItemClick(null, 1, 1);
        Intent chat = shadowOf(groups).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(2, chat.getIntExtra("chatType", 0));
        // The chat is opened for the group id with a chatType extra of 2, and this intent is
        // reused later to reach the details.
        assertEquals(group.getGroupId(), chat.getStringExtra("userId"));

        // the student finds it among the public groups and joins
        signIn(STUDENT);
        PublicGroupsActivity publicGroups = start(PublicGroupsActivity.class, new Intent());
        waitFor(() -> publicGroups.adapter != null);
        // The group is public and the only one on the server, so it sits at row 0.
        publicGroups.listView.performItemClick(null, 0, 0);
        GroupSimpleDetailActivity detail = start(GroupSimpleDetailActivity.class, shadowOf(publicGroups).getNextStartedActivity());
        // The join button stays disabled until the group details have loaded, and is disabled
        // again once joining finishes.
        waitFor(() -> detail.joinButton.isEnabled());
        detail.joinButton.performClick();
        waitFor(() -> !detail.joinButton.isEnabled());
        assertEquals("已加入群聊", ShadowToast.getTextOfLatestToast());
        assertTrue(serverGroup(group.getGroupId()).getMembers().contains(STUDENT));

        // the owner renames it from the details, opened from the chat's title bar
        signIn(TEACHER);
        ChatActivity chatScreen = start(ChatActivity.class, chat);
        chatScreen.chatFragment.onEnterToChatDetails();
        Intent toDetails = shadowOf(chatScreen).getNextStartedActivity();
        GroupDetailsActivity details = start(GroupDetailsActivity.class, toDetails);
        details.findViewById(R.id.rl_change_group_name).performClick();
        Intent renameRequest = shadowOf(details).peekNextStartedActivity();
        EditGroupNameActivity rename = child(details, EditGroupNameActivity.class);
        rename.editText.setText("家长委员会");
        rename.onOptionsItemSelected(new RoboMenuItem(1));
        // Handing the rename result back makes the details screen push the new name to the server
        // and update its label asynchronously.
        returnResult(details, rename, renameRequest);
        TextView name = details.findViewById(R.id.tv_group_name);
        waitFor(() -> name.getText().toString().equals("家长委员会"));
        assertEquals("家长委员会", serverGroup(group.getGroupId()).getGroupName());

        // the student leaves it
        signIn(STUDENT);
        GroupDetailsActivity studentDetails = start(GroupDetailsActivity.class, toDetails);
        studentDetails.findViewById(R.id.btn_exit_grp).performClick();
        Intent exitRequest = shadowOf(studentDetails).peekNextStartedActivity();
        ExitGroupDialog exit = child(studentDetails, ExitGroupDialog.class);
        // Calls the dialog's confirm handler directly with a null view instead of clicking its
        // button.
        exit.logout(null);
        returnResult(studentDetails, exit, exitRequest);
        waitFor(studentDetails::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(studentDetails).getResultCode());
        assertFalse(serverGroup(group.getGroupId()).getMembers().contains(STUDENT));
        // After leaving, the group is gone from the student's local cache as well as from the
        // server's member list.
        assertNull(EMClient.getInstance().groupManager().getGroup(group.getGroupId()));

        // the owner adds him back through the picker, where members stay ticked
        signIn(TEACHER);
        GroupDetailsActivity again = start(GroupDetailsActivity.class, toDetails);
        again.findViewById(R.id.btn_add_members).performClick();
        Intent addRequest = shadowOf(again).peekNextStartedActivity();
        GroupPickContactsActivity addPicker = child(again, GroupPickContactsActivity.class);
        waitFor(() -> addPicker.contactAdapter != null);
        // The picker's order of the two contacts isn't fixed here, so OTHER's row is looked up.
        int otherRow = addPicker.contactAdapter.getItem(0).getUsername().equals(OTHER) ? 0 : 1;
        CheckBox otherBox = addPicker.contactAdapter.getView(otherRow, null, addPicker.listView).findViewById(R.id.checkbox);
        otherBox.setChecked(false);
        // Unticking an existing member has no effect: current members stay ticked and cannot be
        // dropped here.
        assertTrue(otherBox.isChecked());
        pick(addPicker, STUDENT);
        returnResult(again, addPicker, addRequest);
        // Owner, OTHER and STUDENT give the count of 3; the server appends STUDENT after the
        // existing members.
        waitFor(() -> ((TextView) again.findViewById(R.id.tv_members)).getText().toString().equals("群成员：3"));
        assertEquals(Arrays.asList(TEACHER, OTHER, STUDENT), serverGroup(group.getGroupId()).getMembers());
    }

    @Test
    public void emptyGroupNameIsRefused() {
        signIn(TEACHER);
        NewGroupActivity newGroup = start(NewGroupActivity.class, new Intent());
        // A name of only spaces counts as empty: an alert is shown and the picker is never
        // started.
        newGroup.groupNameEditText.setText("  ");
        newGroup.onOptionsItemSelected(new RoboMenuItem(1));
        assertTrue(ShadowDialog.getLatestDialog() instanceof EaseAlertDialog);
        assertNull(shadowOf(newGroup).getNextStartedActivity());
    }

    @Test
    public void swipeReloadsTheJoinedGroupsFromTheServer() {
        signIn(STUDENT);
        GroupsActivity groups = start(GroupsActivity.class, new Intent());
        // STUDENT is in no group yet, and the group is created only after the screen has loaded,
        // so only a refresh can show it.
        assertEquals(0, groups.groupAdapter.getCount());
        ImServer.createGroupAs(TEACHER, "班委", EMGroupManager.EMGroupStyle.EMGroupStylePrivateOnlyOwnerInvite, STUDENT);
        // SwipeRefreshLayout keeps its listener in the private field mListener; calling it
        // directly acts like a swipe.
        SwipeRefreshLayout.OnRefreshListener swipe = ReflectionHelpers.getField(groups.swipeRefreshLayout, "mListener");
        swipe.onRefresh();
        waitFor(() -> groups.groupAdapter.getCount() == 1);
        assertEquals("班委", groups.groupAdapter.getItem(0).getGroupName());
    }

    @Test
    public void publicGroupsComeInPagesOfTwenty() {
        // 25 groups are more than one page of 20, leaving 5 for the second page.
        for (int i = 0; i < 25; i++) {
            ImServer.createGroupAs(TEACHER, "群" + i, EMGroupManager.EMGroupStyle.EMGroupStylePublicOpenJoin);
        }
        signIn(STUDENT);
        PublicGroupsActivity publicGroups = start(PublicGroupsActivity.class, new Intent());
        waitFor(() -> publicGroups.adapter != null);
        assertEquals(20, publicGroups.adapter.getCount());
        ListView list = publicGroups.listView;
        list.setSelection(19);
        // Scrolling to row 19 brings the end of the first page into view before loading more.
        waitFor(() -> list.getLastVisiblePosition() == 19);
        publicGroups.loadMore();
        waitFor(() -> publicGroups.adapter.getCount() == 25);
        // A further load finds nothing left, so loading ends with hasMoreData false and the count
        // stays at 25.
        publicGroups.loadMore();
        waitFor(() -> !publicGroups.isLoading && !publicGroups.hasMoreData);
        assertEquals(25, publicGroups.adapter.getCount());
    }

    @Test
    public void joiningAnApprovalGroupSendsAnApplication() throws Exception {
        String id = ImServer.createGroupAs(TEACHER, "兴趣小组", EMGroupManager.EMGroupStyle.EMGroupStylePublicJoinNeedApproval).getGroupId();
        signIn(STUDENT);
        PublicGroupsActivity publicGroups = start(PublicGroupsActivity.class, new Intent());
        waitFor(() -> publicGroups.adapter != null);
        publicGroups.listView.performItemClick(null, 0, 0);
        GroupSimpleDetailActivity detail = start(GroupSimpleDetailActivity.class, shadowOf(publicGroups).getNextStartedActivity());
        waitFor(() -> detail.joinButton.isEnabled());
        detail.joinButton.performClick();
        waitFor(() -> !detail.joinButton.isEnabled());
        assertEquals("申请已发送，等待群主同意", ShadowToast.getTextOfLatestToast());
        // For a group needing approval, the join only sends an application, so the student is not
        // a member yet.
        assertFalse(serverGroup(id).getMembers().contains(STUDENT));
    }
}
