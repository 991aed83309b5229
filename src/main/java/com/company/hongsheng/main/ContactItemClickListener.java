/*
 * Opens the chat screen for a tapped conversation, passing the peer's user name and a chat type,
 * and refuses with a toast when the conversation is with the current user.
 */
package com.company.hongsheng.main;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.EaseConstant;

/**
 * Opens a chat for the selected conversation.
 */
class ContactItemClickListener implements AdapterView.OnItemClickListener {
    final ContactActivity activity;

    ContactItemClickListener(ContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position is shifted down by one before lookup, so row 1 maps to adapter
        // conversation 0.
        final EMConversation conversation = activity.conversationAdapter.getConversation(position - 1);
        String username = conversation.getUserName();
        // A match returns before any Intent is built, so no chat screen opens.
        if (username.equals(EMClient.getInstance().getCurrentUser())) {
            Toast.makeText(activity.context, "不能和自己聊天", Toast.LENGTH_SHORT).show();
            return;
        }

        // 进入聊天页面
        Intent intent = new Intent(activity.context, ChatActivity.class);
        // Group conversations pass chatType 3 for a ChatRoom type and the group constant
        // otherwise; non-group conversations pass the single-chat constant.
        if (conversation.isGroup()) {
            if (conversation.getType() == EMConversation.EMConversationType.ChatRoom) {
                intent.putExtra("chatType", 3);

            } else {
                intent.putExtra("chatType", EaseConstant.CHATTYPE_GROUP);

            }

        } else {
            intent.putExtra("chatType", EaseConstant.CHATTYPE_SINGLE);

        }
        intent.putExtra("userId", username);
        activity.startActivity(intent);
        Log.i("mvp", username);
    }
}
