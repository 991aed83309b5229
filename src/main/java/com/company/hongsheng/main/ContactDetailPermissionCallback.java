/*
 * Acts on the call permission result: an empty mobile number always shows a cannot-dial toast, a
 * grant opens the call dialog, and a denial shows a permission-refused toast.
 */
package com.company.hongsheng.main;

import android.util.Log;
import android.widget.Toast;

import rx.functions.Action1;

/**
 * Handles the call permission result.
 */
class ContactDetailPermissionCallback implements Action1<Boolean> {
    final ContactDetailActivity activity;

    ContactDetailPermissionCallback(ContactDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Boolean result) {
        handlePermissionResult(result);
    }

    public void handlePermissionResult(Boolean granted) {
        Log.i("TAG", "Permission result " + granted);
        // The empty-number check comes first, so a blank number never reaches showCallDialog even
        // with the permission granted.
        if (activity.contactValues.getAsString("mobile").isEmpty()) {
            Toast.makeText(activity.context, "电话号码为空不能拨打", Toast.LENGTH_SHORT).show();
        } else if (granted) {
            activity.showCallDialog();
        } else {
            Toast.makeText(activity.context, "拒绝权限，不能打电话", Toast.LENGTH_SHORT).show();
        }
    }
}
