/*
 * Places a phone call to the contact's mobile number when the dialog button is clicked, but only
 * if CALL_PHONE is currently granted.
 */
package com.company.hongsheng.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;

/**
 * Dials the contact phone number.
 */
class ContactDetailCallClickListener implements DialogInterface.OnClickListener {
    final ContactDetailActivity activity;

    ContactDetailCallClickListener(ContactDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The number comes from the contactValues key mobile; for 123 the URI is tel:123.
        Intent phoneIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + activity.contactValues.getAsString("mobile")));
        // ACTION_CALL needs CALL_PHONE, so without the grant nothing happens and no error is
        // shown.
        if (ActivityCompat.checkSelfPermission(activity.context, android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            activity.context.startActivity(phoneIntent);
        }
    }
}
