/*
 * Fetches one page of public groups from the chat server off the UI thread, starting at the
 * activity's cursor, and hands the page to PublicGroupsResultRunnable on the UI thread. On failure
 * it prints the error and posts LoadFailureTask instead.
 */
package com.company.hongsheng.main;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCursorResult;
import com.hyphenate.chat.EMGroupInfo;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;

class PublicGroupsFetchRunnable implements Runnable {

    final PublicGroupsActivity activity;

    PublicGroupsFetchRunnable(PublicGroupsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // Set before the blocking request; the result runnable clears it once the page is
            // applied.
            activity.isLoading = true;
            // pages of 20, the size PublicGroupsResultRunnable takes as a full page
            EMCursorResult<EMGroupInfo> result = EMClient.getInstance().groupManager()
                    .getPublicGroupsFromServer(20, activity.cursor);
            // 从sdk获取到的群组列表
            final List<EMGroupInfo> list = result.getData();
            activity.runOnUiThread(new PublicGroupsResultRunnable(this, list, result));
        } catch (HyphenateException e) {
            e.printStackTrace();
            activity.  runOnUiThread(new LoadFailureTask(this));
        }
    }

}
