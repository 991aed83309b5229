package com.company.hongsheng.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.company.hongsheng.main.BaseActivity.AppCompatBaseActivity;
import com.company.hongsheng.fxt.adapter.StudentAdapter;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the member of the group (extra groupId) to mention with '@' in the group chat; the signed-in
 * user is not listed. Returns RESULT_OK with the member's user name under username.
 */
public class PickAtUserActivity extends AppCompatBaseActivity implements AdapterView.OnItemClickListener {

    ListView listView;
    List<EaseUser> members = new ArrayList<EaseUser>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_at_user);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        listView = (ListView) findViewById(R.id.list);

        EMGroup group = EMClient.getInstance().groupManager().getGroup(getIntent().getStringExtra("groupId"));
        if (group != null) {
            for (String username : group.getMembers()) {
                if (!username.equals(EMClient.getInstance().getCurrentUser())) {
                    // Nick and avatar from the users the app knows, else just the name.
                    EaseUser user = AppState.getInstance().getContactList().get(username);
                    members.add(user != null ? user : new EaseUser(username));
                }
            }
        }
        listView.setAdapter(new StudentAdapter(this, R.layout.item_friend, members));
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        setResult(RESULT_OK, new Intent().putExtra("username", members.get(position).getUsername()));
        finish();
    }
}
