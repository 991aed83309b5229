package com.company.hongsheng.main;

import android.app.Dialog;
import android.content.IntentFilter;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.company.hongsheng.main.BaseActivity.AppCompatBaseActivity;
import com.company.hongsheng.fxt.database.FriendMessageDao;
import com.company.hongsheng.fxt.fragment.HomeFragment;
import com.company.hongsheng.fxt.util.AppUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.hyphenate.chat.EMClient;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 主界面: a ViewPager of the home, query and account pages kept in step with the bottom tab bar
 * (MainTabSelectListener, MainPageChangeListener), the page title in the toolbar (page 0: the
 * school name, a tap opens SchoolListActivity), the unread badge on the home tab, the push alias
 * and tags handed over by the login screen, and the reload after a school switch
 * (action.refreshMain).
 */
public class MainActivity extends AppCompatBaseActivity implements View.OnClickListener {

    /** Told the total unread count after each badge update (the home page's contacts red point). */
    public interface UnreadCountListener {
        void onUnreadCountChanged(int count);
    }

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    CommonTabLayout tab_layout;
    @BindView(R.id.school_name_text)
    TextView school_name_text;

    MainPagerAdapter pagerAdapter;
    HomeFragment homeFragment;

    /** 推送别名、标签的处理器和回调 */
    final Handler jpushHandler = new MainActivityJPushHandler(this);
    final TagAliasCallback aliasCallback = new JPushAliasCallback(this);
    final TagAliasCallback tagsCallback = new JPushTagCallback(this);

    /** 未读消息数 */
    int unreadCount;
    int totalUnreadCount;
    /** 新的好友请求数 */
    int extraUnreadCount;
    UnreadCountListener unreadCountListener = new MainUnreadCountListener(this);
    private final MainMessageListener messageListener = new MainMessageListener(this);

    private final MainRefreshReceiver refreshReceiver = new MainRefreshReceiver(this);

    /** 聊天账号失效时的提示框 */
    Dialog logoutDialog;
    boolean isLogoutDialogShowing;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        tabs.add(new MainTabEntity("首页", R.drawable.ic_tab_home_selected, R.drawable.ic_tab_home_normal));
        tabs.add(new MainTabEntity("班级", R.drawable.ic_tab_class_selected, R.drawable.ic_tab_class_normal));
        tabs.add(new MainTabEntity("我的", R.drawable.ic_tab_account_selected, R.drawable.ic_tab_account_normal));
        tab_layout.setTabData(tabs);
        tab_layout.setOnTabSelectListener(new MainTabSelectListener(this));

        pagerAdapter = new MainPagerAdapter(this);
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new MainPageChangeListener(this));
        // onPageSelected is not called for the first page
        new MainPageChangeListener(this).onPageSelected(0);

        registerReceiver(refreshReceiver, new IntentFilter("action.refreshMain"));

        // 退出登录时停止了推送，再次登录后恢复
        if (JPushInterface.isPushStopped(getApplicationContext())) {
            JPushInterface.resumePush(getApplicationContext());
        }
        setAliasAndTags(getIntent().getStringExtra("alias"), getIntent().getStringExtra("tag"));

        if (EMClient.getInstance().getCurrentUser() == null) {
            showLogoutDialog();
        } else {
            new Handler().post(new MainLoadRunnable(this));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        updateUnreadLabel();
    }

    @Override
    protected void onStop() {
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }

    /**
     * The login screen's alias and comma-joined tags (none after an auto-login); invalid ones are
     * left out, as SchoolListActivity does.
     */
    private void setAliasAndTags(String alias, String tags) {
        if (alias != null) {
            if (AppUtils.isValidTagAlias(alias)) {
                jpushHandler.sendMessage(jpushHandler.obtainMessage(1001, alias));
            } else {
                Toast.makeText(context, "别名无效", Toast.LENGTH_SHORT).show();
            }
        }
        if (tags != null) {
            Set<String> tagSet = new LinkedHashSet<>();
            for (String tag : tags.split(",")) {
                if (!AppUtils.isValidTagAlias(tag)) {
                    Toast.makeText(context, "标签无效", Toast.LENGTH_SHORT).show();
                    return;
                }
                tagSet.add(tag);
            }
            jpushHandler.sendMessage(jpushHandler.obtainMessage(1002, tagSet));
        }
    }

    /** 加载本地群组和会话（自动登录时登录界面没有加载），从服务器同步好友、群组和黑名单，然后更新未读数 */
    void loadData() {
        EMClient.getInstance().groupManager().loadAllGroups();
        EMClient.getInstance().chatManager().loadAllConversations();
        AppState.getInstance().asyncFetchContactsFromServer(null);
        AppState.getInstance().asyncFetchGroupsFromServer(null);
        AppState.getInstance().asyncFetchBlacklistFromServer(null);
        updateUnreadLabel();
    }

    void updateUnreadLabel() {
        if (EMClient.getInstance().getCurrentUser() != null) {
            extraUnreadCount = new FriendMessageDao(this).count();
        }
        runOnUiThread(new MainTabBadgeUpdater(this));
    }

    int countUnread() {
        return EMClient.getInstance().chatManager().getUnreadMsgsCount();
    }

    /** 切换学校后：页面按新的学校和班级重新加载，标题随之更新 */
    void refresh() {
        pagerAdapter.notifyDataSetChanged();
        new MainPageChangeListener(this).onPageSelected(mViewPager.getCurrentItem());
    }

    /**
     * Without the chat sign-in (the saved chat session could not be restored) the chat screens
     * can't work: the user is asked to log in again.
     */
    private void showLogoutDialog() {
        AppState.getInstance().logout(false, null);
        isLogoutDialogShowing = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("下线通知");
        builder.setMessage("登录已失效，请重新登录");
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new MainLogoutDialogListener(this));
        logoutDialog = builder.show();
    }

    @Override
    public void onClick(View v) {
        // only page 0's title is clickable: 切换学校
        if (v.getId() == R.id.school_name_text) {
            startActivity(new Intent(this, SchoolListActivity.class));
        }
    }
}
