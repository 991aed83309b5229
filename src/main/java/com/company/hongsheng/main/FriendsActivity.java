/*
 * Shows the user's contacts in a searchable list and lets the user add or delete friends. onCreate
 * binds the views, starts loading contacts on a background thread, and attaches item-click,
 * long-click, search and clear-search listener objects that each receive this activity. The add
 * menu item opens AddFriendActivity with the current usernames list. deleteFriend shows a progress
 * dialog and passes it, the user and a failure message to a worker thread.
 */
package com.company.hongsheng.main;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.hongsheng.main.BaseActivity.AppCompatBaseActivity;
import com.company.hongsheng.fxt.adapter.StudentAdapter;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.widget.EaseSidebar;

import java.util.ArrayList;
import java.util.List;

public class FriendsActivity extends AppCompatBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    EaseUser selectedUser;

    @BindView(R.id.sidebar)
    EaseSidebar sidebar;

    @BindView(R.id.list)
    ListView listView;

    @BindView(R.id.query)
    EditText query;

    @BindView(R.id.search_clear)
    ImageView clearSearch;

    @BindView(R.id.no_network)
    RelativeLayout no_network;

    @BindView(R.id.no_net_text)
    TextView no_net_text;

    @BindView(R.id.refresh_btn)
    TextView refresh_btn;

    Activity activity;

    List<EaseUser> contactList;
    StudentAdapter adapter;
    /**
     * contactList is created empty in onCreate; usernames stays null until something assigns it
     * and is passed as-is to AddFriendActivity.
     */
    ArrayList<String> usernames;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 1 has an empty title and shows only its icon; it is matched by case 1 in
        // onOptionsItemSelected.
        menu.add(Menu.NONE, 1, Menu.NONE, "").setIcon(R.drawable.ic_contact_add)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case 1: {
                Intent intent = new Intent(activity, AddFriendActivity.class);
                intent.putStringArrayListExtra("usernames", usernames);
                startActivity(intent);
            }
            break;
            default:
                break;
        }
        // super is called for every item, including after finish or after starting the add screen.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friends);
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        activity = this;
        // The list exists before loadFriends starts its thread, so the loader never sees a null
        // list.
        contactList = new ArrayList<>();
        loadFriends();


        listView.setOnItemClickListener(new FriendsItemClickListener(this));

        listView.setOnItemLongClickListener(new FriendsItemLongClickListener(this));

        query.addTextChangedListener(new FriendsSearchWatcher(this));

        clearSearch.setOnClickListener(new FriendsClearSearchListener(this));

    }

    private void loadFriends() {
        // Loading runs off the main thread; the runnable is given this activity.
        new Thread(new FriendsLoadRunnable(this)).start();
    }

    public void deleteFriend(final EaseUser tobeDeleteUser) {
        final ProgressDialog pd = new ProgressDialog(activity);
        pd.setMessage(getResources().getString(R.string.deleting));
        // Touches outside the progress dialog do not cancel it, so it stays up while the delete
        // thread runs.
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        // The failure text is read from resources on the calling thread and handed to the
        // runnable.
        new Thread(new FriendsDeleteRunnable(this, tobeDeleteUser, pd, getResources().getString(R.string.Delete_failed))).start();


    }


}
