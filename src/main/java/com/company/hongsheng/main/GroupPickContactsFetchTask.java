/*
 * Background job that asks the server for all contact usernames and routes the outcome. A
 * non-empty list goes to the profile loader, whose callback fills the picker. An empty or null
 * list shows the empty-contacts panel, and a server error shows the load-failure panel.
 */
package com.company.hongsheng.main;

import com.company.hongsheng.fxt.user.UserInfoLoader;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;

 class GroupPickContactsFetchTask implements Runnable{
     final GroupPickContactsActivity activity;
     GroupPickContactsFetchTask(GroupPickContactsActivity activity) {
         this.activity = activity;
     }

     public void run() {
         try {
             List usernames = EMClient.getInstance().contactManager().getAllContactsFromServer();
             // Null and empty are handled alike, so the profile loader is never called with no
             // names.
             if (usernames != null && !usernames.isEmpty()){
                 UserInfoLoader.getInstance().getUsersInfo(usernames,new ContactsFetchCallback(this));

             }else {
                 activity.runOnUiThread(new EmptyContactsUpdater(this));
             }
         } catch (HyphenateException e) {
             // A server failure shows the panel's network-error text; nothing here reloads, so
             // the refresh button is hidden.
             e.printStackTrace();
             activity.runOnUiThread(new LoadFailurePanelRunnable(activity.refresh_btn, activity.no_network));
         }
     }
}
