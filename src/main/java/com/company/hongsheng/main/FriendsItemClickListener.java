/*
 * Opens a single chat with the tapped friend by starting ChatActivity with the user's name as
 * userId, then logs the user's name, nickname and avatar.
 */
package com.company.hongsheng.main;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.hyphenate.easeui.EaseConstant;

class FriendsItemClickListener implements AdapterView.OnItemClickListener {

    final FriendsActivity activity;

    FriendsItemClickListener(FriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(activity.context, ChatActivity.class);
        // The position indexes contactList directly, so the list view's rows must follow
        // contactList's order for the right friend to open.
        intent.putExtra("userId", activity.contactList.get(position).getUsername());
        intent.putExtra("chatType", EaseConstant.CHATTYPE_SINGLE);
        activity.startActivity(intent);
        Log.i("mvp",activity.contactList.get(position).getUsername()+":"+activity.contactList.get(position).getNick()+":"+activity.contactList.get(position).getAvatar());
    }
}
