/*
 * Handles taps on the group list. Row 0 opens new-group creation, and every later row opens the
 * group chat for the adapter item one position earlier.
 */
package com.company.hongsheng.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hyphenate.easeui.EaseConstant;

 class GroupsItemClickListener implements AdapterView.OnItemClickListener {
     final GroupsActivity activity;
     GroupsItemClickListener(GroupsActivity activity) {
         this.activity = activity;
     }

     @Override
     public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
         if (position == 0) {
             activity.startActivityForResult(new Intent(activity, NewGroupActivity.class), 0);
         } else {
             // 进入群聊
             Intent intent = new Intent(activity, ChatActivity.class);
             // it's group chat
             intent.putExtra("chatType", EaseConstant.CHATTYPE_GROUP);
             // Example: tapping position 3 reads adapter item 2, because position 0 is the
             // new-group row.
             intent.putExtra("userId", activity.groupAdapter.getItem(position - 1).getGroupId());
             activity.startActivityForResult(intent, 0);
         }
     }
 }
