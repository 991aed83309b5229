/*
 * When a homework query fails, replaces the list area with the no-network panel showing the
 * network error text, then ends the loading state.
 */
package com.company.hongsheng.main;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class HomeworkQueryErrorListener implements Response.ErrorListener {
    final HomeworkQueryActivity activity;

    HomeworkQueryErrorListener(HomeworkQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.activity.mSwipeLayout.setVisibility(View.GONE);
        // The refresh button stays hidden; only the error text is shown in the panel.
        this.activity.refresh_btn.setVisibility(View.GONE);
        this.activity.no_net_text.setVisibility(View.VISIBLE);
        this.activity.no_net_text.setText(this.activity.getString(R.string.network_error));
        this.activity.no_network.setVisibility(View.VISIBLE);

        this.activity.hideLoading();
    }
}
