/*
 * Handles the chat screen's back click. When EasyUtils reports the hosting activity as a single
 * activity, it first starts MainActivity; in every case it then calls the fragment's
 * onBackPressed.
 */
package com.company.hongsheng.fxt.fragment;

import android.content.Intent;
import android.view.View;

import com.company.hongsheng.main.MainActivity;
import com.hyphenate.util.EasyUtils;

class ChatBackClickListener implements View.OnClickListener {
    final ChatFragment fragment;

    ChatBackClickListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // 判断是否是单独的activity
        boolean isSingle = EasyUtils.isSingleActivity(fragment.getActivity());
        if (isSingle) {
            Intent intent = new Intent(fragment.getActivity(), MainActivity.class);
            fragment.startActivity(intent);
        }
        fragment.onBackPressed();
    }
}
