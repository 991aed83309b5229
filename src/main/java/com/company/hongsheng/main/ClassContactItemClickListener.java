/*
 * Opens a one-to-one chat with the contact tapped in the list. If that contact is the signed-in
 * chat user, it only shows a short toast saying you cannot chat with yourself.
 */
package com.company.hongsheng.main;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.EaseConstant;

class ClassContactItemClickListener implements AdapterView.OnItemClickListener {
    final ClassContactActivity activity;
    ClassContactItemClickListener(ClassContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped position is used as an index into the activity's userList, so the list rows
        // must be in userList order.
        String username = activity.userList.get(position).getUsername();
        if (username.equals(EMClient.getInstance().getCurrentUser()))
            Toast.makeText(activity.context, "不能和自己聊天", Toast.LENGTH_SHORT).show();
        else {
            Intent intent = new Intent(activity.context, ChatActivity.class);
            intent.putExtra("chatType", EaseConstant.CHATTYPE_SINGLE);
            intent.putExtra("userId", username);
            activity.startActivity(intent);
            Log.i("mvp", username);
        }
    }
}
