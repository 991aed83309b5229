/*
 * Shows the username, nickname and avatar of the user named by the "username" intent extra.
 * onCreate binds the toolbar through ButterKnife, looks up the three profile views by hand, then
 * fills them. When the name is not the current EMClient user, it also asks UserInfoLoader for that
 * user's details, with a callback that holds this activity.
 */
package com.company.hongsheng.main;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.hongsheng.main.BaseActivity.AppCompatBaseActivity;
import com.company.hongsheng.fxt.user.UserInfoLoader;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.EaseUserUtils;

public class UserProfileActivity extends AppCompatBaseActivity{

	ImageView avatarView;
	TextView nicknameView;
	private TextView usernameView;

	@BindView(R.id.toolbar)
	Toolbar mToolbar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.em_activity_user_profile);
		ButterKnife.bind(this);

		setSupportActionBar(mToolbar);
		// findViews must run before loadUserInfo, because loadUserInfo writes into the views that
		// findViews looks up.
		findViews();
		loadUserInfo();
		
	}

	private void findViews() {
		avatarView = (ImageView) findViewById(R.id.user_head_avatar);
		usernameView = (TextView) findViewById(R.id.user_username);
		nicknameView = (TextView) findViewById(R.id.user_nickname);
	}

	private void loadUserInfo() {
		String username = getIntent().getStringExtra("username");
		// With no "username" extra, every view keeps its layout default.
		if (username != null) {
			// Both branches fill the same three views; only for another user is the extra detail
			// request made.
			if(username.equals(EMClient.getInstance().getCurrentUser())){
				usernameView.setText(EMClient.getInstance().getCurrentUser());
				EaseUserUtils.setUserNick(username, nicknameView);
				EaseUserUtils.setUserAvatar(this, username, avatarView);
			}else{
				usernameView.setText(username);
				EaseUserUtils.setUserNick(username, nicknameView);
				EaseUserUtils.setUserAvatar(this, username, avatarView);
				// fetch the other user's detail information
				fetchUserInfo(username);
			}
		}
	}
	
	
	/**
	 * Fetches the user info for the given username.
	 */
	public void fetchUserInfo(String username){
		// The callback is given this activity, so the result of the lookup can come back to it.
		UserInfoLoader.getInstance().getUserInfo(username, new UserProfileValueCallback(this));
	}
	
	
}
