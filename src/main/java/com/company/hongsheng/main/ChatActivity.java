package com.company.hongsheng.main;

import android.os.Bundle;

import com.company.hongsheng.main.BaseActivity.AppCompatBaseActivity;
import com.company.hongsheng.fxt.fragment.ChatFragment;

/**
 * The chat screen: hosts ChatFragment, which reads the intent's extras userId (the other user's
 * name or the group id) and chatType (1 single, 2 group). Back goes to the fragment.
 */
public class ChatActivity extends AppCompatBaseActivity {

    ChatFragment chatFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        chatFragment = new ChatFragment();
        chatFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
    }

    @Override
    public void onBackPressed() {
        chatFragment.onBackPressed();
    }
}
