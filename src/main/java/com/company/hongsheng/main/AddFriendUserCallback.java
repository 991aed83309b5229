/*
 * Handles the result of a user lookup on the add-friend screen. A found user is shown and cached,
 * and the submit bar appears; a failed lookup shows a toast and hides the submit bar.
 */
package com.company.hongsheng.main;

import android.view.View;
import android.widget.Toast;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.easeui.domain.EaseUser;

class AddFriendUserCallback implements EMValueCallBack {
    final AddFriendActivity activity;

    AddFriendUserCallback(AddFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        // The result arrives untyped from EMValueCallBack and is cast to EaseUser, so any other
        // type throws ClassCastException.
        this.showUser((EaseUser) o);
    }

    public void showUser(EaseUser user) {
        this.activity.name.setText(user.getNickname());
        this.activity.avatar.setImageURI(user.getAvatar());
        this.activity.submit_bar.setVisibility(View.VISIBLE);
        AppState.getInstance().saveContact(user);
    }

    @Override
    public void onError(int i, String s) {
        Toast.makeText(this.activity.context, "没有这个人哦", Toast.LENGTH_SHORT).show();
        // Hiding the bar again means the add button never remains from an earlier successful
        // lookup.
        this.activity.submit_bar.setVisibility(View.GONE);
    }
}
