/*
 * Shows a contacts screen: a header with four shortcut bars above a list of chat conversations
 * taken from the EMClient chat manager. onCreate registers refreshReceiver for the
 * action.refreshContact broadcast and adds the header. Every onResume calls refresh and reloads
 * the conversations into a single shared list. It creates the ConversationAdapter only the first
 * time and afterwards just notifies it. loadConversations keeps only conversations that have
 * messages, pairs each with its last message time and sorts the pairs with
 * ContactConversationComparator.
 */
package com.company.hongsheng.main;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.hongsheng.main.BaseActivity.AppCompatBaseActivity;
import com.company.hongsheng.fxt.adapter.ConversationAdapter;
import com.company.hongsheng.fxt.database.FriendMessageDao;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ContactActivity extends AppCompatBaseActivity implements View.OnClickListener {

    @BindView(R.id.listview)
    ListView listView;

    /**
     * Looked up from the inflated header in initHeader instead of being bound by ButterKnife.
     */
    ImageView noticeRedPoint;

    ConversationAdapter conversationAdapter;

    /**
     * A single instance lasts for the activity's life. onResume clears and refills it rather than
     * replacing it, and this same instance is what the adapter is constructed with.
     */
    private List<EMConversation> conversations = new ArrayList<EMConversation>();

    /**
     * Created in onCreate and read only by getFriendMessageCount.
     */
    private FriendMessageDao messageDao;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    Activity activity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);

        activity = this;

        IntentFilter filter = new IntentFilter();
        filter.addAction("action.refreshContact");
        // refreshReceiver is set by a field initializer, so it already exists when onCreate runs,
        // even though it is declared further down.
        registerReceiver(refreshReceiver, filter);

        messageDao = new FriendMessageDao(this);

        initHeader();
    }

    private void initHeader() {
        // Inflated with no parent; each of its four bars sends clicks to onClick.
        View headerBar = LayoutInflater.from(this).inflate(R.layout.em_contacts_header, null);
        noticeRedPoint = (ImageView) headerBar.findViewById(R.id.notice_red_point);
        headerBar.findViewById(R.id.notice_bar).setOnClickListener(this);
        headerBar.findViewById(R.id.class_contact_bar).setOnClickListener(this);
        headerBar.findViewById(R.id.friend_bar).setOnClickListener(this);
        headerBar.findViewById(R.id.group_bar).setOnClickListener(this);

        // Added here, before onResume first calls setAdapter, because ListView on older Android
        // versions rejects a header added after the adapter. The header takes position 0, so item
        // positions are shifted by one.
        listView.addHeaderView(headerBar);

        listView.setOnItemClickListener(new ContactItemClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on the UI thread, so runOnUiThread runs NoticeRedPointUpdater
        // immediately, before the conversations below are reloaded.
        refresh();

        conversations.clear();
        conversations.addAll(loadConversations());

        // The adapter is created on the first resume only; later resumes just notify it that the
        // list was refilled.
        if (conversationAdapter == null) {
            conversationAdapter = new ConversationAdapter(this, 1, conversations);
            listView.setAdapter(conversationAdapter);
        }else{
            conversationAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Ids other than the four header bars fall through and do nothing.
        switch (v.getId()) {
            case R.id.notice_bar:
                intent = new Intent(activity, NewFriendsMsgActivity.class);
                startActivity(intent);
                break;
            case R.id.class_contact_bar:
                intent = new Intent(activity, ClassContactActivity.class);
                startActivity(intent);
                break;
            case R.id.friend_bar:
                intent = new Intent(activity, FriendsActivity.class);
                startActivity(intent);
                break;
            case R.id.group_bar:
                intent = new Intent(activity, GroupsActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * prepare conversations
     */

    protected List<EMConversation> loadConversations() {
        // get all conversations
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        // Each kept conversation is paired with its last message time; the pairs are sorted, and
        // the conversations are then taken out in that order.
        List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                // Conversations with no loaded messages are left out of the result.
                if (conversation.getAllMessages().size() != 0) {
                    sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        // If sorting throws, the stack trace is printed and the pairs are returned in whatever
        // order they were left in.
        try {
            sortConversations(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<EMConversation> list = new ArrayList<EMConversation>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            list.add(sortItem.second);
        }
        return list;
    }

    /**
     * sorting
     */
    private void sortConversations(List<Pair<Long, EMConversation>> conversationList) {
        // Sorts the list in place; the comparator is given this activity.
        Collections.sort(conversationList, new ContactConversationComparator(this));
    }

    private BroadcastReceiver refreshReceiver = new ContactChangeReceiver(this);

    /**
     * refresh ui
     */
    public void refresh() {
        runOnUiThread(new NoticeRedPointUpdater(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(refreshReceiver);
    }

    public int getFriendMessageCount(){
        // Delegates to the FriendMessageDao created in onCreate, so it works only after onCreate has
        // run.
        return messageDao.count();
    }



}
