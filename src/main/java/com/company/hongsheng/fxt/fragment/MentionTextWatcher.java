package com.company.hongsheng.fxt.fragment;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

import com.company.hongsheng.main.PickAtUserActivity;

/**
 * Opens the group member picker (PickAtUserActivity) when the user types a single "@".
 */
class MentionTextWatcher implements TextWatcher {
    final ChatFragment fragment;

    MentionTextWatcher(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Count 1 means exactly one character was inserted at start; pasted text that contains "@"
        // does not trigger.
        if (count == 1 && "@".equals(String.valueOf(s.charAt(start)))) {
            // Request code 15 identifies this pick in the fragment's onActivityResult; the chat
            // target (the fragment's userId argument) is passed as the group id.
            fragment.startActivityForResult(new Intent(fragment.getActivity(), PickAtUserActivity.class)
                    .putExtra("groupId", fragment.getArguments().getString("userId")),
                    ChatFragment.REQUEST_CODE_SELECT_AT_USER);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
