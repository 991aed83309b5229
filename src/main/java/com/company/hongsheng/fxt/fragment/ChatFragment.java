/*
 * Customizes the EaseUI chat screen by registering this fragment as its EaseChatFragmentHelper and
 * answering the helper callbacks. setUpView installs the helper and runs the base setup. It then
 * adds a back-button listener and, in group chats, a MentionTextWatcher on the input box. A picked
 * @-user returns through onActivityResult under REQUEST_CODE_SELECT_AT_USER, while an avatar
 * long-press inserts a mention directly. An avatar tap opens UserProfileActivity, and the details
 * action opens GroupDetailsActivity for a known group. Most other callbacks return false or null,
 * which leaves the base behaviour in place.
 */
package com.company.hongsheng.fxt.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.company.hongsheng.main.GroupDetailsActivity;
import com.company.hongsheng.main.R;
import com.company.hongsheng.main.UserProfileActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

import java.util.List;

public class ChatFragment extends EaseChatFragment implements EaseChatFragment.EaseChatFragmentHelper {

    /**
     * Request code 15; onActivityResult inserts the returned "username" as a mention only for this
     * code and only with RESULT_OK.
     */
    static final int REQUEST_CODE_SELECT_AT_USER = 15;

    /**
     * 是否为机器人聊天模式
     */
    private boolean robotMode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void setUpView() {
        // 添加聊天监听器
        setChatFragmentListener(this);

        if (chatType == EaseConstant.CHATTYPE_SINGLE) {
        }

        super.setUpView();
        // 设置左侧导航按钮点击事件
        titleBar.setLeftLayoutClickListener(new ChatBackClickListener(this));

        // Only group chats watch the typed text, through a MentionTextWatcher that holds this
        // fragment.
        if(chatType == EaseConstant.CHATTYPE_GROUP){
            inputMenu.getPrimaryMenu().getEditText().addTextChangedListener(new MentionTextWatcher(this));
        }
    }

    @Override
    protected void registerExtendMenuItem() {
        super.registerExtendMenuItem();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, and so is a null data intent.
        if(resultCode == Activity.RESULT_OK){
            switch (requestCode) {
                case REQUEST_CODE_SELECT_AT_USER:
                    if(data != null){
                        String username = data.getStringExtra("username");
                        inputAtUsername(username, false);
                    }
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void onSetMessageAttributes(EMMessage message) {
        // The em_robot_message attribute is added only while robotMode is true; otherwise the
        // message is left unchanged.
        if(robotMode){
            message.setAttribute("em_robot_message", true);
        }
    }

    /**
     * enter to chat details
     */
    @Override
    public void onEnterToChatDetails() {
        // Only group chats react. Here toChatUsername is the group id, and a group unknown to the
        // local groupManager shows a toast instead of opening details.
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            EMGroup group = EMClient.getInstance().groupManager().getGroup(toChatUsername);
            if (group == null) {
                Toast.makeText(getActivity(), R.string.gorup_not_found, Toast.LENGTH_SHORT).show();
                return;
            }
            startActivityForResult(
                    (new Intent(getActivity(), GroupDetailsActivity.class).putExtra("groupId", toChatUsername)),
                    13);
        }
    }

    /**
     * handing click event of head
     * @param username
     */
    @Override
    public void onAvatarClick(String username) {
        //handling when user click avatar
        Intent intent = new Intent(getActivity(), UserProfileActivity.class);
        intent.putExtra("username", username);
        startActivity(intent);
    }

    @Override
    public void onAvatarLongClick(String username) {
        // A long-press on an avatar inserts a mention of that user into the input.
        inputAtUsername(username);
    }

    /**
     * Returning false lets the base fragment handle the bubble click.
     */
    @Override
    public boolean onMessageBubbleClick(EMMessage message) {
        //消息框点击事件，如需覆盖，return true
        return false;
    }

    @Override
    public void onMessageBubbleLongClick(EMMessage message) {
        //消息框长按
    }

    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {
        // No item ids are handled, so every click falls through to the base handling.
        switch (itemId) {
        default:
            break;
        }
        //return false代表不覆盖点击事件
        return false;
    }

    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        // Null supplies no custom chat row provider.
        return null;
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
        super.onCmdMessageReceived(messages);
    }
}
