/*
 * Applies one fetched page of public groups on the UI thread: it appends the page to the
 * activity's list, advances the cursor, builds the adapter on the first load or refreshes it on
 * later ones, and then clears the loading flag.
 */
package com.company.hongsheng.main;

import com.hyphenate.chat.EMCursorResult;

import java.util.List;

class PublicGroupsResultRunnable implements Runnable {
    final PublicGroupsFetchRunnable task;
    private final List list;
    final EMCursorResult result;

    PublicGroupsResultRunnable(PublicGroupsFetchRunnable task, List list, EMCursorResult result) {
        this.task = task;
        this.list = list;
        this.result = result;
    }

    @Override
    public void run() {
        task.activity.groupsList.addAll(list);
        // An empty page keeps the old cursor, so the next fetch asks from the same position.
        if (list.size() != 0) {
            task.activity.cursor = result.getCursor();
        }
        if (task.activity.isFirstLoading) {
            task.activity.isFirstLoading = false;
            task.activity.adapter = task.activity.new GroupsAdapter( task.activity,
                    1, task.activity.groupsList);
            task.activity.listView.setAdapter(task.activity.adapter);
        } else {
            // Example: a later page of 12 groups is short of 20, so hasMoreData turns false; a
            // short first page does not change it.
            if (list.size() < 20) {
                task.activity. hasMoreData = false;
            }
            task.activity.adapter.notifyDataSetChanged();
        }
        task.activity.isLoading = false;
    }
}
