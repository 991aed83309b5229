/*
 * Downloads the contact list from the Hyphenate server on its own thread. If the user is still
 * logged in, it rebuilds the in-memory contact map, saves it through ContactDao and marks contacts
 * as synced on the shared AppState. It then asks the user info manager to fetch profiles for the
 * same usernames, and ContactSyncCallback merges the results into the contact list. On a
 * HyphenateException the synced flags go false, listeners are told false and the optional callback
 * gets the error code.
 */
package com.company.hongsheng.main;

import com.company.hongsheng.fxt.database.ContactDao;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EMLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ContactLoadThread extends Thread {
    final AppState helper;
    final EMValueCallBack callback;
    
    ContactLoadThread(AppState helper, EMValueCallBack callback) {
        this.helper = helper;
        this.callback = callback;
    }
    
    @Override
    public void run() {
        try {
            //获取好友列表，从服务器获取最新数据
            List<String> usernames = EMClient.getInstance().contactManager().getAllContactsFromServer();
            // 非 DemoHelper 登录
            if (!helper.isLoggedIn()) {
                // 同步状态置为 false
                helper.contactsSynced = false;
                helper.syncingContacts = false;
                helper.notifyContactSyncListeners(false);
            } else {
                // 获得的环信 id，拼装成 EaseUser 后进行缓存
                Map<String, EaseUser> userlist = new HashMap<String, EaseUser>();
                // Each username becomes an EaseUser keyed by that name, with its initial letter
                // filled in by EaseCommonUtils; a repeated username replaces the earlier entry.
                for (String username : usernames) {
                    EaseUser user = new EaseUser(username);
                    EaseCommonUtils.setUserInitialLetter(user);
                    userlist.put(username, user);
                }
                // 添加 user 的好友数据
                helper.getContactList().clear();
                helper.getContactList().putAll(userlist);
                new ContactDao(helper.appContext).saveContacts(new ArrayList<EaseUser>(userlist.values()));
                helper.model.setContactSynced(true);
                EMLog.d("DemoHelper", "set contact syn status to true");
                helper.contactsSynced = true;
                helper.syncingContacts = false;
                helper.notifyContactSyncListeners(true);
                helper.getUserInfoManager().fetchUsers(usernames, new ContactSyncCallback(this));

                if(callback != null) {
                    callback.onSuccess(usernames);
                }
            }
        } catch (HyphenateException e) {
            helper.model.setContactSynced(false);
            helper.contactsSynced = false;
            helper.syncingContacts = false;
            helper.notifyContactSyncListeners(false);
            e.printStackTrace();
            if(callback != null) {
                callback.onError(e.getErrorCode(), e.toString());
            }
        }
    }
}
