/*
 * A public group as listed (extra groupinfo): GroupDetailFetchTask loads it from the server and
 * showGroupDetail shows it; the join button joins it, or sends an application when joining needs
 * the owner's approval (GroupJoinTask). The button stays off until the group is loaded, and for a
 * member.
 */
package com.company.hongsheng.main;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.company.hongsheng.main.BaseActivity.AppCompatBaseActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMGroupInfo;

public class GroupSimpleDetailActivity extends AppCompatBaseActivity {

    Toolbar mToolbar;
    volatile EMGroup group;
    String groupId;
    Button joinButton;
    private TextView nameText;
    private TextView ownerText;
    private TextView introductionText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_simple_detail);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        nameText = (TextView) findViewById(R.id.name);
        ownerText = (TextView) findViewById(R.id.tv_admin);
        introductionText = (TextView) findViewById(R.id.tv_introduction);
        joinButton = (Button) findViewById(R.id.btn_add_to_group);

        EMGroupInfo groupInfo = (EMGroupInfo) getIntent().getSerializableExtra("groupinfo");
        groupId = groupInfo.getGroupId();
        nameText.setText(groupInfo.getGroupName());
        joinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addToGroup();
            }
        });
        new Thread(new GroupDetailFetchTask(this)).start();
    }

    void addToGroup() {
        ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage(getString(R.string.group_join_sending));
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        new Thread(new GroupJoinTask(this, getString(R.string.group_join_reason), pd,
                getString(R.string.group_join_applied), getString(R.string.group_join_joined),
                getString(R.string.group_join_failed))).start();
    }

    public void showGroupDetail() {
        nameText.setText(group.getGroupName());
        ownerText.setText(getString(R.string.group_owner) + group.getOwner());
        introductionText.setText(group.getDescription());
        joinButton.setEnabled(!group.getMembers().contains(EMClient.getInstance().getCurrentUser()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
