/*
 * Background job that loads the latest group from the server into the activity's group field. It
 * then posts either the detail refresh or an error toast to the UI thread.
 */
package com.company.hongsheng.main;

import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

 class GroupDetailFetchTask implements Runnable{
     final GroupSimpleDetailActivity activity;
     GroupDetailFetchTask(GroupSimpleDetailActivity activity) {
         this.activity = activity;
     }

     @Override
     public void run() {
         try {
             //从服务器获取最新的群组信息
             activity.group = EMClient.getInstance().groupManager().getGroupFromServer(activity.groupId);
             //更新群详情
             activity.runOnUiThread(new GroupDetailSuccessUpdater(this));

         } catch (HyphenateException e) {
             e.printStackTrace();
             activity.runOnUiThread(new GroupDetailErrorToast(this, activity.getResources().getString(R.string.Failed_to_get_group_chat_information), e));
         }
     }
}
