/*
 * Fills the profile screen from saved preferences and drives the avatar change. onResume rewrites
 * every field from PrefsUtils, so values saved by other screens appear on return. The avatar tap
 * routes the permission result to PhotoPermissionCallback. The picker's result comes back in
 * onActivityResult, which shows the loading dialog stored in dialog and hands the first picked
 * file to AvatarFileCallback.
 */
package com.company.hongsheng.main;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.hongsheng.main.BaseActivity.AppCompatBaseActivity;
import com.company.hongsheng.fxt.util.AppUtils;
import com.company.hongsheng.fxt.util.PrefsUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.ArrayList;

import me.iwf.photopicker.PhotoPicker;
import rx.Observable;

/**
 * 个人信息: shows the profile saved at login. Tapping the avatar asks for the storage permission
 * (PhotoPermissionCallback opens the photo picker), the picked photo is uploaded off the main
 * thread (AvatarFileCallback, HeadimgUploadRunnable) and AccountAvatarHandler shows the new avatar
 * and closes the dialog. The mobile row opens EditMobileActivity.
 */
public class AccountActivity extends AppCompatBaseActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.head_img)
    SimpleDraweeView head_img;
    @BindView(R.id.realname_text)
    TextView realname;
    @BindView(R.id.idcard_text)
    TextView idcard;
    @BindView(R.id.mobile_bar)
    RelativeLayout mobile_bar;
    @BindView(R.id.mobile_text)
    TextView mobile;
    @BindView(R.id.mobile_text_state)
    TextView mobile_state;
    @BindView(R.id.birthday_text)
    TextView birthday;
    @BindView(R.id.gender_text)
    TextView gender;
    @BindView(R.id.address_text)
    TextView address;

    /** 上传头像的等待框，AccountAvatarHandler 关闭它 */
    Dialog dialog;

    Handler handler = new AccountAvatarHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle("个人信息");

        head_img.setOnClickListener(this);
        mobile_bar.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        // Read again on every resume, so a mobile bound meanwhile shows at once.
        super.onResume();
        // In the regex "\\\\" matches one literal backslash, so a saved path such as
        // "upload\a.jpg" becomes "upload/a.jpg" before it is appended to the base address.
        head_img.setImageURI(Uri.parse(getString(R.string.m_api_base) + PrefsUtils.getString(context, "headimg_url").replaceAll("\\\\", "/")));
        realname.setText(PrefsUtils.getString(context, "realname"));
        idcard.setText(PrefsUtils.getString(context, "idcard"));
        // A number counts as bound only when is_verif is 1 and the saved mobile is non-empty; in
        // every other case the field is cleared and 未绑定 is shown.
        if (PrefsUtils.getInt(context, "is_verif") == 1 && !PrefsUtils.getString(context, "mobile").isEmpty()) {
            mobile.setText(PrefsUtils.getString(context, "mobile"));
            mobile_state.setText("已绑定");
        } else {
            mobile.setText("");
            mobile_state.setText("未绑定");
        }
        birthday.setText(PrefsUtils.getString(context, "birthday"));
        gender.setText(PrefsUtils.getString(context, "gender"));
        address.setText(PrefsUtils.getString(context, "address"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_img:
                // 选择头像前先申请读取存储的权限
                RxPermissions.getInstance(this).request(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new PhotoPermissionCallback(this));
                break;
            case R.id.mobile_bar:
                startActivity(new Intent(this, EditMobileActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with the picker's request code and a data intent is handled; a
        // cancelled pick leaves the screen unchanged.
        if (resultCode == RESULT_OK && requestCode == PhotoPicker.REQUEST_CODE && data != null) {
            ArrayList<String> photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
            // Only the first selected photo is used; a missing or empty list shows no dialog.
            if (photos != null && !photos.isEmpty()) {
                dialog = AppUtils.createLoadingDialog(this, "正在上传头像，请稍候...");
                dialog.show();
                // With no scheduler given, Observable.just emits the one File synchronously when
                // it is subscribed, so AvatarFileCallback receives it on the main thread.
                Observable.just(new File(photos.get(0))).subscribe(new AvatarFileCallback(this));
            }
        }
    }
}
