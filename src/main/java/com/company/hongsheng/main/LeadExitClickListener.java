/*
 * Exit button of the launch screen's network error dialog. It logs out, clears the session and
 * closes the screen.
 */
package com.company.hongsheng.main;

import android.content.DialogInterface;

class LeadExitClickListener implements DialogInterface.OnClickListener {
    final LeadNetworkErrorListener parent;

    LeadExitClickListener(LeadNetworkErrorListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.parent.activity.logoutAndClearSession();

        this.parent.activity.finish();
    }
}
