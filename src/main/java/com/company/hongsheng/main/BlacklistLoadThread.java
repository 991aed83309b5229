/*
 * Fetches the blacklist from the Hyphenate server on its own thread and records the outcome on the
 * shared AppState. Every path clears the syncing flag and tells the blacklist sync listeners true
 * or false. Only when the user is still logged in does the stored synced flag become true and the
 * usernames go to the optional callback.
 */
package com.company.hongsheng.main;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;

class BlacklistLoadThread extends Thread {
    final AppState helper;
    final EMValueCallBack callback;
    
    BlacklistLoadThread(AppState helper, EMValueCallBack callback) {
        this.helper = helper;
        this.callback = callback;
    }
    
    @Override
    public void run() {
        try {
            // A HyphenateException thrown here skips both branches and goes to the catch, which
            // hands the error code and text to the callback.
            List<String> usernames = EMClient.getInstance().contactManager().getBlackListFromServer();  // 需异步执行
            // 非 DemoHelper 登录
            if (!helper.isLoggedIn()) {
                // 同步状态置为 false
                helper.blacklistSynced = false;
                helper.syncingBlacklist = false;
                helper.notifyBlacklistSyncListeners(false);
            } else {
                // 设置黑名单同步状态置为 true
                helper.model.setBlacklistSynced(true);
                helper.blacklistSynced = true;
                helper.syncingBlacklist = false;
                helper.notifyBlacklistSyncListeners(true);
                // With a null callback, only the state fields and the listeners learn the result.
                if(callback != null) {
                    callback.onSuccess(usernames);
                }
            }
        } catch (HyphenateException e) {
            // 设置黑名单同步状态置为 false
            helper.model.setBlacklistSynced(false);
            helper.blacklistSynced = false;
            helper.syncingBlacklist = false;
            helper.notifyBlacklistSyncListeners(false);
            e.printStackTrace();
            if(callback != null) {
                callback.onError(e.getErrorCode(), e.toString());
            }
        }
    }

}
