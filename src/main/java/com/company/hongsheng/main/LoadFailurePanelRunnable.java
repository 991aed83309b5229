package com.company.hongsheng.main;

import android.view.View;

/**
 * Shows a screen's network-error panel after its list could not be loaded (the friends, their
 * profiles, or the group picker's contacts). The refresh button is hidden because nothing on
 * those screens reloads the list.
 */
class LoadFailurePanelRunnable implements Runnable {

    final View refreshButton;
    final View panel;

    LoadFailurePanelRunnable(View refreshButton, View panel) {
        this.refreshButton = refreshButton;
        this.panel = panel;
    }

    @Override
    public void run() {
        refreshButton.setVisibility(View.GONE);
        panel.setVisibility(View.VISIBLE);
    }
}
