/*
 * Retry button of the launch screen's network error dialog; it starts the automatic login again
 * through autoLogin.
 */
package com.company.hongsheng.main;

import android.content.DialogInterface;

class LeadRetryClickListener implements DialogInterface.OnClickListener {
    final LeadNetworkErrorListener parent;

    LeadRetryClickListener(LeadNetworkErrorListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.parent.activity.autoLogin();
    }
}
