/*
 * Picks contacts for a group (new group, or the group details' "add members" with extra groupId,
 * whose members stay checked): GroupPickContactsFetchTask loads the contacts and their profiles,
 * ContactsListUpdateTask lists them with the letter sidebar. "完成" returns the newly checked user
 * names under newmembers.
 */
package com.company.hongsheng.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.company.hongsheng.fxt.adapter.StudentAdapter;
import com.company.hongsheng.main.BaseActivity.AppCompatBaseActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.widget.EaseSidebar;

import java.util.ArrayList;
import java.util.List;

public class GroupPickContactsActivity extends AppCompatBaseActivity {

    Toolbar mToolbar;
    ListView listView;
    EaseSidebar sidebar;
    RelativeLayout no_network;
    TextView no_net_text;
    TextView refresh_btn;

    List<EaseUser> contactList = new ArrayList<EaseUser>();
    GroupPickContactsAdapter contactAdapter;
    /** Members of the group being added to (none for a new group). */
    List<String> existingMembers = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_pick_contacts);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String groupId = getIntent().getStringExtra("groupId");
        if (groupId != null) {
            EMGroup group = EMClient.getInstance().groupManager().getGroup(groupId);
            if (group != null) {
                existingMembers = group.getMembers();
            }
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((CheckBox) view.findViewById(R.id.checkbox)).toggle();
            }
        });
        new Thread(new GroupPickContactsFetchTask(this)).start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, 1, Menu.NONE, R.string.group_done)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 1:
                save();
                break;
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Returns the checked contacts that are not members yet. */
    private void save() {
        List<String> members = new ArrayList<String>();
        if (contactAdapter != null) {
            for (int i = 0; i < contactAdapter.getCount(); i++) {
                String username = contactAdapter.getItem(i).getUsername();
                if (contactAdapter.checkedRows[i] && !existingMembers.contains(username)) {
                    members.add(username);
                }
            }
        }
        setResult(RESULT_OK, new Intent().putExtra("newmembers", members.toArray(new String[0])));
        finish();
    }

    /** The contact rows with a checkbox each; checkedRows holds the checked rows. */
    class GroupPickContactsAdapter extends StudentAdapter {
        final GroupPickContactsActivity activity = GroupPickContactsActivity.this;
        boolean[] checkedRows;

        GroupPickContactsAdapter(Context context, int resource, List<EaseUser> users) {
            super(context, resource, users);
            checkedRows = new boolean[users.size()];
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = super.getView(position, convertView, parent);
            String username = getItem(position).getUsername();
            CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);
            checkBox.setOnCheckedChangeListener(new ContactCheckChangeListener(this, username, checkBox, position));
            checkBox.setChecked(existingMembers.contains(username) || checkedRows[position]);
            return view;
        }
    }
}
