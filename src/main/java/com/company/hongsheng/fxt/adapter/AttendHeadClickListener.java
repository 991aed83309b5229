package com.company.hongsheng.fxt.adapter;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.view.View;

import com.company.hongsheng.main.ContactDetailActivity;

/**
 * A tap on a roster row's photo opens the student's contact detail, from the row's values.
 */
class AttendHeadClickListener implements View.OnClickListener {

    final Activity activity;
    final ContentValues values;

    AttendHeadClickListener(Activity activity, ContentValues values) {
        this.activity = activity;
        this.values = values;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ContactDetailActivity.class);
        intent.putExtra("contentValues", values);
        activity.startActivity(intent);
    }
}
