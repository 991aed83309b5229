/*
 * Displays one contact's details from a ContentValues passed in the launching intent under the
 * contentValues extra, and offers to call the contact's mobile number. onCreate fills the photo,
 * name, class, mobile, number and birthday views. It then hands the call button and a CALL_PHONE
 * permission array, through permissionHelper, to a call chain that also takes three callback
 * objects, each given this activity. showCallDialog asks for confirmation and leaves the call
 * itself to ContactDetailCallClickListener.
 */
package com.company.hongsheng.main;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.hongsheng.main.BaseActivity.AppCompatBaseActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tbruyelle.rxpermissions.RxPermissions;

public class ContactDetailActivity extends AppCompatBaseActivity {
    @BindView(R.id.call_btn)
    RelativeLayout call_btn;

    @BindView(R.id.head_img)
    SimpleDraweeView head_img;
    @BindView(R.id.name_text)
    TextView name_text;
    @BindView(R.id.class_text)
    TextView class_text;
    @BindView(R.id.mobile_text)
    TextView mobile_text;
    @BindView(R.id.num_text)
    TextView num_text;
    @BindView(R.id.birthday_text)
    TextView birthday_text;

    private RxPermissions permissionHelper;

    Activity activity;

    ContentValues contactValues;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before setContentView, with logging turned on; it is used only in the
        // call-button chain at the end of onCreate.
        permissionHelper = RxPermissions.getInstance(this);
        permissionHelper.setLogging(true);

        setContentView(R.layout.activity_contact_detail);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        activity = this;

        // The extra must be present and must hold a type key. getAsInteger returns an Integer that
        // is unboxed for the comparison, so a missing key throws.
        contactValues = getIntent().getParcelableExtra("contentValues");
        if(contactValues.getAsInteger("type") == 1){
            // Type 1 hides the class line, although its text is still set below.
            class_text.setVisibility(View.GONE);
        }

        // Each backslash in photo_url becomes a forward slash before the path is appended to the
        // base address; for example, upload\a\b.jpg becomes upload/a/b.jpg.
        head_img.setImageURI(Uri.parse(getString(R.string.m_api_base) + contactValues.getAsString("photo_url").replaceAll("\\\\", "/")));

        name_text.setText(contactValues.getAsString("name"));
        // Grade and class names are joined with no separator, and a missing value shows as the
        // text null.
        class_text.setText(contactValues.getAsString("grade_name")+contactValues.getAsString("class_name"));
        mobile_text.setText(contactValues.getAsString("mobile"));
        num_text.setText("NO."+contactValues.getAsString("number"));
        birthday_text.setText(contactValues.getAsString("birthday"));

        com.jakewharton.rxbinding.view.RxView.clicks(findViewById(R.id.call_btn)).compose(
            permissionHelper.ensure(new String[]{Manifest.permission.CALL_PHONE})
        ).subscribe(new ContactDetailPermissionCallback(this), new ContactDetailErrorCallback(this), new ContactDetailCompleteCallback(this));
    }

    public void showCallDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("提示");
        builder.setMessage("是否呼叫" + contactValues.getAsString("mobile"));
        // A null listener means this button only dismisses the dialog.
        builder.setNegativeButton("取消", null);
        // Only the positive button reaches ContactDetailCallClickListener, which is given this
        // activity.
        builder.setPositiveButton("呼叫", new ContactDetailCallClickListener(this));
        builder.show();
    }
}
