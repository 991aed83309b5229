/*
 * Forwards a click on a school-name row to the adapter's activity handler as an empty message
 * whose what value is the row position.
 */
package com.company.hongsheng.fxt.adapter;

import android.view.View;

class SchoolNameClickListener implements View.OnClickListener {
    final SchoolNameAdapter adapter;
    final int position;

    SchoolNameClickListener(SchoolNameAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        adapter.activity.handler.sendEmptyMessage(position);

    }
}
