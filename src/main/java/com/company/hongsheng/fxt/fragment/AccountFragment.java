/*
 * Shows the account tab: an avatar, name and number read from preferences, plus rows that open the
 * profile, bonus, password, about and logout flows. onCreateView inflates the layout, binds the
 * views with ButterKnife, caches the host activity and makes this fragment the single click
 * listener for all of them. onResume re-reads the preferences each time the tab comes back, so
 * values changed on other screens appear. onClick dispatches by view id. The password row and the
 * exit row may stop at a confirmation dialog instead of opening a screen.
 */
package com.company.hongsheng.fxt.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.hongsheng.main.AboutActivity;
import com.company.hongsheng.main.AccountActivity;
import com.company.hongsheng.main.BonusActivity;
import com.company.hongsheng.main.EditPasswordActivity;
import com.company.hongsheng.main.R;
import com.company.hongsheng.fxt.util.PrefsUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class AccountFragment extends Fragment implements View.OnClickListener {

    /**
     * Host activity cached in onCreateView and used as the Context for preferences, intents and
     * dialogs; it is null before that runs.
     */
    Activity activity;

    @BindView(R.id.head_img)
    SimpleDraweeView head_img;
    @BindView(R.id.name_text)
    TextView name_text;
    @BindView(R.id.fx_num_text)
    TextView fx_num_text;
    @BindView(R.id.fengcai_btn)
    RelativeLayout fengcai_btn;
    @BindView(R.id.password_btn)
    RelativeLayout password_btn;
    @BindView(R.id.about_btn)
    RelativeLayout about_btn;
    @BindView(R.id.exit_btn)
    RelativeLayout exit_btn;

    /**
     * param1 is ignored and no arguments are set on the fragment.
     */
    public static AccountFragment newInstance(String param1) {
        return new AccountFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout_* attributes from XML are not applied
        // against the container.
        View rootView = inflater.inflate(R.layout.activity_tab_account, null);
        // 与控件绑定
        ButterKnife.bind(this, rootView);
        // 获取代码引用
        activity = getActivity();

        // 绑定监听事件
        head_img.setOnClickListener(this);
        // The avatar and the name share one target: onClick sends both to AccountActivity.
        name_text.setOnClickListener(this);

        fengcai_btn.setOnClickListener(this);
        about_btn.setOnClickListener(this);
        password_btn.setOnClickListener(this);
        exit_btn.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onResume() {
        // The avatar URL is m_api_base plus the stored headimg_url with every backslash turned
        // into a slash, e.g. "upload\a.jpg" becomes "upload/a.jpg". No avatar is set when
        // headimg_url is null.
        super.onResume();

        // 如果头像地址不为空
        if (PrefsUtils.getString(activity, "headimg_url") != null) {
            // 设置头像
            head_img.setImageURI(Uri.parse(getString(R.string.m_api_base) + PrefsUtils.getString(activity, "headimg_url").replaceAll("\\\\", "/")));
        }

        // 设置用户名
        name_text.setText(PrefsUtils.getString(activity, "realname"));
        // 设置服校号
        fx_num_text.setText("服校号: " + PrefsUtils.getInt(activity, "user_id"));
    }

    @Override
    public void onClick(View v) {
        // Views whose id is not listed fall through the switch and do nothing.
        switch (v.getId()) {
            case R.id.head_img:
            case R.id.name_text:
                // 启动个人信息界面
                startActivity(new Intent(activity, AccountActivity.class));
                break;
            case R.id.fengcai_btn:
                // 启动我的奖金界面
                startActivity(new Intent(activity, BonusActivity.class));
                break;
            case R.id.password_btn:

                // Password change needs both is_verif equal to 1 and a non-empty stored mobile;
                // otherwise the user is offered the mobile-binding flow instead.
                if (PrefsUtils.getInt(activity, "is_verif") == 1 &&
                        !PrefsUtils.getString(activity, "mobile").isEmpty()) {
                    Intent intent = new Intent(activity, EditPasswordActivity.class);
                    intent.putExtra("title", "修改密码");
                    // 启动修改密码界面
                    startActivity(intent);
                } else {
                    // 提示用户绑定手机号
                    AlertDialog.Builder b = new AlertDialog.Builder(activity);
                    b.setTitle("提示");
                    b.setMessage("还未绑定手机号，是否前往绑定");
                    b.setNegativeButton("取消", null);
                    // Only the positive button acts, through EditMobileClickListener holding this
                    // fragment; the null negative listener just closes the dialog.
                    b.setPositiveButton("前往", new EditMobileClickListener(this));

                    b.show();
                }
                break;
            case R.id.about_btn:
                // 启动关于界面
                startActivity(new Intent(activity, AboutActivity.class));
                break;
            case R.id.exit_btn:
                showLogoutDialog();
                break;
        }
    }

    /**
     * Logout happens only if the user confirms; the positive button is handled by
     * LogoutClickListener holding this fragment, and the cancel button just closes the dialog.
     */
    private void showLogoutDialog() {
        // 提示用户是否退出登录
        AlertDialog.Builder b = new AlertDialog.Builder(activity);
        b.setTitle("提示");
        b.setMessage("是否退出登录");
        b.setNegativeButton("取消", null);
        b.setPositiveButton("退出", new LogoutClickListener(this));

        b.show();
    }

}
