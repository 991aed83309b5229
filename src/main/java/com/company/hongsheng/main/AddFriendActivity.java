/*
 * Looks up a user by id and sends a friend request. A text watcher and the keyboard's search
 * action drive the lookup. The search action hides the submit bar and passes the trimmed id to
 * UserInfoLoader, and AddFriendUserCallback fills in the result. Submitting checks the typed id
 * against the current IM user and the usernames list. Only if both checks pass does it open a
 * dialog whose EditText goes to AddFriendClickListener.
 */
package com.company.hongsheng.main;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.hongsheng.main.BaseActivity.AppCompatBaseActivity;
import com.company.hongsheng.fxt.user.UserInfoLoader;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.chat.EMClient;

import java.util.ArrayList;

/**
 * Adds a friend: the keyboard's search key looks the typed user id up (AddFriendUserCallback shows
 * the name and avatar, or "没有这个人哦"); the submit button asks for a reason and sends the request
 * (AddFriendClickListener → AddContactRunnable). Extra usernames: the ids that are friends already.
 */
public class AddFriendActivity extends AppCompatBaseActivity implements View.OnClickListener, TextView.OnEditorActionListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.key_view)
    EditText nameEditText;
    @BindView(R.id.img_key_delete)
    ImageView img_key_delete;
    @BindView(R.id.submit_bar)
    RelativeLayout submit_bar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.avatar)
    SimpleDraweeView avatar;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.fx_number)
    TextView fx_number;

    Activity activity;
    /**
     * Null when the intent has no usernames extra; the submit check then skips the
     * already-a-friend test.
     */
    ArrayList<String> usernames;
    /** Sent with the request; the reason typed in the dialog replaces it. */
    String requestMessage = "请求加您为好友";
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_friend);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        activity = this;
        usernames = getIntent().getStringArrayListExtra("usernames");

        // Shows the signed-in user's own IM id.
        fx_number.setText("我的号：" + EMClient.getInstance().getCurrentUser());
        nameEditText.addTextChangedListener(new AddFriendSearchTextWatcher(this));
        nameEditText.setOnEditorActionListener(this);
        img_key_delete.setOnClickListener(this);
        submit.setOnClickListener(this);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The submit bar is hidden before every lookup starts.
            submit_bar.setVisibility(View.GONE);
            // The id is trimmed, so "  abc " is looked up as "abc".
            UserInfoLoader.getInstance().getUserInfo(nameEditText.getText().toString().trim(), new AddFriendUserCallback(this));
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_key_delete:
                nameEditText.getText().clear();
                break;
            case R.id.submit: {
                // Unlike the lookup, this text is not trimmed, so both checks compare it exactly
                // as typed.
                String username = nameEditText.getText().toString();
                if (username.equals(EMClient.getInstance().getCurrentUser())) {
                    Toast.makeText(activity, "不能添加自己", Toast.LENGTH_SHORT).show();
                    // return leaves onClick without opening the reason dialog.
                    return;
                }
                if (usernames != null && usernames.contains(username)) {
                    Toast.makeText(activity, "此用户已是你的好友", Toast.LENGTH_SHORT).show();
                    return;
                }
                EditText editText = new EditText(activity);
                // requestMessage is only shown as a hint; the EditText itself starts empty, and
                // AddFriendClickListener decides what is sent.
                editText.setHint(requestMessage);
                new AlertDialog.Builder(activity)
                        .setTitle("验证信息")
                        .setView(editText)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("发送", new AddFriendClickListener(this, editText))
                        .show();
            }
            break;
            default:
                break;
        }
    }
}
