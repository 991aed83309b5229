/*
 * A joined group's details (chat title bar, extra groupId): its name and members as the server
 * has them. The owner renames it (EditGroupNameActivity) and adds members (GroupPickContactsActivity
 * with the groupId, so the members are kept checked); another member leaves it (ExitGroupDialog),
 * which returns RESULT_OK to the chat. The server work runs in GroupDetailsTask.
 */
package com.company.hongsheng.main;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.company.hongsheng.main.BaseActivity.AppCompatBaseActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.List;

public class GroupDetailsActivity extends AppCompatBaseActivity implements View.OnClickListener {

    static final int REQUEST_CODE_EDIT_GROUPNAME = 1;
    static final int REQUEST_CODE_EXIT = 2;
    static final int REQUEST_CODE_ADD_USER = 3;

    String groupId;
    EMGroup group;
    ProgressDialog progressDialog;
    private TextView groupNameText;
    private TextView membersText;
    private ArrayAdapter<String> memberAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_details);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        groupId = getIntent().getStringExtra("groupId");
        group = EMClient.getInstance().groupManager().getGroup(groupId);
        groupNameText = (TextView) findViewById(R.id.tv_group_name);
        membersText = (TextView) findViewById(R.id.tv_members);
        memberAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ((ListView) findViewById(R.id.member_list)).setAdapter(memberAdapter);

        boolean isOwner = EMClient.getInstance().getCurrentUser().equals(group.getOwner());
        if (isOwner) {
            findViewById(R.id.rl_change_group_name).setOnClickListener(this);
            findViewById(R.id.btn_add_members).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_add_members).setOnClickListener(this);
        } else {
            findViewById(R.id.btn_exit_grp).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_exit_grp).setOnClickListener(this);
        }
        showGroup();
        new Thread(new GroupDetailsTask(this, GroupDetailsTask.FETCH, null, null)).start();
    }

    /** Shows the group's name and its members by nick where known. */
    void showGroup() {
        groupNameText.setText(group.getGroupName());
        List<String> members = group.getMembers();
        membersText.setText(getString(R.string.group_members) + members.size());
        memberAdapter.clear();
        for (String member : members) {
            EaseUser user = EaseUI.getInstance().getUserProfileProvider() == null ? null
                    : EaseUI.getInstance().getUserProfileProvider().getUser(member);
            memberAdapter.add(user != null && user.getNick() != null ? user.getNick() : member);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_change_group_name:
                startActivityForResult(new Intent(this, EditGroupNameActivity.class)
                        .putExtra("title", getString(R.string.group_title_rename))
                        .putExtra("data", group.getGroupName()), REQUEST_CODE_EDIT_GROUPNAME);
                break;
            case R.id.btn_add_members:
                startActivityForResult(new Intent(this, GroupPickContactsActivity.class)
                        .putExtra("groupId", groupId), REQUEST_CODE_ADD_USER);
                break;
            case R.id.btn_exit_grp:
                startActivityForResult(new Intent(this, ExitGroupDialog.class), REQUEST_CODE_EXIT);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_EDIT_GROUPNAME:
                startTask(R.string.group_renaming, GroupDetailsTask.RENAME, data.getStringExtra("data"), null);
                break;
            case REQUEST_CODE_ADD_USER:
                startTask(R.string.group_adding, GroupDetailsTask.ADD_MEMBERS, null, data.getStringArrayExtra("newmembers"));
                break;
            case REQUEST_CODE_EXIT:
                startTask(R.string.group_leaving, GroupDetailsTask.LEAVE, null, null);
                break;
            default:
                break;
        }
    }

    private void startTask(int messageRes, int action, String name, String[] members) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(messageRes));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        new Thread(new GroupDetailsTask(this, action, name, members)).start();
    }

    /** On the main thread after a task's server work succeeded. */
    void onTaskDone(int action) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (action == GroupDetailsTask.LEAVE) {
            setResult(RESULT_OK);
            finish();
        } else {
            showGroup();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
