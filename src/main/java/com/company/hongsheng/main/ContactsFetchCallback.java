/*
 * Receives the user profiles fetched for the group contact picker and appends each to the
 * activity's contact list and to the app-wide store. It then posts the list rebuild to the UI
 * thread.
 */
package com.company.hongsheng.main;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.List;

 class ContactsFetchCallback implements EMValueCallBack{
     final GroupPickContactsFetchTask fetchTask;
     ContactsFetchCallback(GroupPickContactsFetchTask fetchTask) {
         this.fetchTask = fetchTask;
     }

     @Override
     public void onSuccess(Object o) {
         // The SDK hands back an untyped Object, and the unchecked cast assumes it is a List of
         // EaseUser.
         addContacts((List<EaseUser>) o);
     }

     @Override
     public void onError(int i, String s) {

     }

     public void addContacts(List<EaseUser> tContactList){
         for (int i = 0; i < tContactList.size(); i++) {
             fetchTask.activity.contactList.add(tContactList.get(i));
             //保存进全局使用
             AppState.getInstance().saveContact(tContactList.get(i));
         }
         fetchTask.activity.runOnUiThread(new ContactsListUpdateTask(this));
     }
}
