/*
 * Dialog button handler that opens EditMobileActivity from the account fragment's activity. It
 * ignores which, so it acts the same for any button it is attached to.
 */
package com.company.hongsheng.fxt.fragment;

import android.content.DialogInterface;
import android.content.Intent;

import com.company.hongsheng.main.EditMobileActivity;

class EditMobileClickListener implements DialogInterface.OnClickListener {
    final AccountFragment fragment;

    EditMobileClickListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final DialogInterface dialog,
                        final int which) {
        Intent intent = new Intent(fragment.activity, EditMobileActivity.class);
        fragment.startActivity(intent);
    }
}
