/*
 * Pulls the joined groups from the Hyphenate server on its own thread and reports the result
 * through the shared AppState flags and the group sync listeners. Every path clears the syncing
 * flag. The stored synced flag is written true only when isLoggedIn() holds after the fetch, and
 * false on a HyphenateException. The optional callback hears of success or gets the error code,
 * but it is not called when isLoggedIn() is false.
 */
package com.company.hongsheng.main;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

class GroupLoadThread extends Thread {
    final AppState helper;
    final EMCallBack callback;
    
    GroupLoadThread(AppState helper, EMCallBack callback) {
        this.helper = helper;
        this.callback = callback;
    }
    
    @Override
    public void run() {
        try {
            EMClient.getInstance().groupManager().getJoinedGroupsFromServer();  // 需异步执行
            // DemoHelper 未登录
            if (!helper.isLoggedIn()) {
                // 同步状态置为 false
                helper.groupsSynced = false;
                helper.syncingGroups = false;
                helper.notifyGroupSyncListeners(false);
            } else {
                // 设置群组同步状态置为 true
                helper.model.setGroupsSynced(true);
                helper.groupsSynced = true;
                helper.syncingGroups = false;
                helper.notifyGroupSyncListeners(true);

                if(callback != null) {
                    callback.onSuccess();
                }
            }
        } catch (HyphenateException e) {
            // 设置群组同步状态置为 false
            helper.model.setGroupsSynced(false);
            helper.groupsSynced = false;
            helper.syncingGroups = false;
            helper.notifyGroupSyncListeners(false);
            if(callback != null) {
                callback.onError(e.getErrorCode(), e.toString());
            }
        }
    }
}
