package com.company.hongsheng.main;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.hongsheng.main.BaseActivity.AppCompatBaseActivity;
import com.company.hongsheng.fxt.adapter.NewFriendsMsgAdapter;
import com.company.hongsheng.fxt.database.FriendMessageDao;
import com.company.hongsheng.fxt.domain.FriendMessage;

import java.util.List;

/**
 * The new-friend messages: the contact requests stored for the signed-in user (newest first), each
 * with the inviter and his reason; with none, the empty panel.
 */
public class NewFriendsMsgActivity extends AppCompatBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.no_network)
    RelativeLayout no_network;
    @BindView(R.id.no_net_text)
    TextView no_net_text;
    @BindView(R.id.refresh_btn)
    TextView refresh_btn;
    @BindView(R.id.listview)
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_friends_msg);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);

        List<FriendMessage> messages = new FriendMessageDao(this).queryAll();
        if (messages.isEmpty()) {
            refresh_btn.setVisibility(View.GONE);
            no_net_text.setVisibility(View.VISIBLE);
            no_net_text.setText("暂无新朋友消息");
            no_network.setVisibility(View.VISIBLE);
        } else {
            listView.setAdapter(new NewFriendsMsgAdapter(this, messages));
        }
    }
}
