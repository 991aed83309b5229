/*
 * Retry click for the news list footer. It puts the footer back into the Loading state and calls
 * requestArticles again without changing page.
 */
package com.company.hongsheng.main;

import android.view.View;

import com.company.hongsheng.fxt.recyclerview.LoadingFooter;
import com.company.hongsheng.fxt.recyclerview.RecyclerViewStateUtils;

class SchoolNewsRetryListener implements View.OnClickListener {
    final SchoolNewsActivity schoolNewsActivity;

    SchoolNewsRetryListener(SchoolNewsActivity schoolNewsActivity) {
        this.schoolNewsActivity = schoolNewsActivity;
    }

    @Override
    public void onClick(View v) {
        RecyclerViewStateUtils.setFooterViewState(this.schoolNewsActivity.activity, this.schoolNewsActivity.list, 10, LoadingFooter.LoadingFooterState.Loading, null);
        this.schoolNewsActivity.requestArticles();
    }
}
