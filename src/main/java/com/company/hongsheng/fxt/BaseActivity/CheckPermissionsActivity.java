package com.company.hongsheng.fxt.BaseActivity;

import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import com.company.hongsheng.main.BaseActivity.AppCompatBaseActivity;

/**
 * Base for a screen that needs runtime permissions: it asks for the missing ones when shown and,
 * when one is refused, offers to close the screen or to ask again.
 */
public class CheckPermissionsActivity extends AppCompatBaseActivity {
    protected String[] needPermissions = {};

    @Override
    protected void onResume() {
        super.onResume();
        retry();
    }

    void retry() {
        for (String permission : needPermissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, needPermissions, 0);
                return;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                new AlertDialog.Builder(this).setMessage("缺少必要权限，请在设置中打开")
                        .setNegativeButton("退出", new FinishDialogListener(this))
                        .setPositiveButton("重试", new RetryDialogListener(this)).show();
                return;
            }
        }
    }
}
