/*
 * Stand-in for the Hyphenate UI kit's chat screen (EaseUI, not served), built in code: a title bar
 * (back; the other user's nick or the group's name; for a group a "详情" button that asks the helper
 * for the details screen), the messages of the signed-in user's conversation with that user or group,
 * and an input bar whose text is sent as a text message. Arguments: "chatType" (int, single chat by
 * default) and "userId" (the other user's name or the group id). While the screen is resumed, new
 * messages of the conversation are shown; the conversation is marked read whenever it is shown.
 * Taps on a message's avatar or bubble go to the helper (EaseChatFragmentHelper).
 */
package com.hyphenate.easeui.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatPrimaryMenu;
import com.hyphenate.easeui.widget.EaseTitleBar;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

import java.util.ArrayList;
import java.util.List;

public class EaseChatFragment extends Fragment implements EMMessageListener {

    /** What the app adds to or overrides on the chat screen. */
    public interface EaseChatFragmentHelper {
        /** Called for each message before it is sent. */
        void onSetMessageAttributes(EMMessage message);

        /** The title bar's details button (group chats). */
        void onEnterToChatDetails();

        void onAvatarClick(String username);

        void onAvatarLongClick(String username);

        /** true when the app handled the tap. */
        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(EMMessage message);

        /** Items of the extend menu; the stand-in has none, so this is never called. */
        boolean onExtendMenuItemClick(int itemId, View view);

        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }

    protected int chatType;
    /** The other user's name, or the group id. */
    protected String toChatUsername;
    protected EaseTitleBar titleBar;
    protected EaseChatInputMenu inputMenu;
    private ListView messageList;

    private final List<EMMessage> messages = new ArrayList<EMMessage>();
    private final MessageAdapter adapter = new MessageAdapter();
    private EaseChatFragmentHelper chatFragmentHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new EaseTitleBar(context);
        messageList = new ListView(context);
        messageList.setDivider(null);
        inputMenu = new EaseChatInputMenu(context);
        root.addView(titleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(messageList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(inputMenu, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        chatType = args.getInt("chatType", EaseConstant.CHATTYPE_SINGLE);
        toChatUsername = args.getString("userId");
        setUpView();
    }

    public void setChatFragmentListener(EaseChatFragmentHelper chatFragmentHelper) {
        this.chatFragmentHelper = chatFragmentHelper;
    }

    protected void setUpView() {
        if (chatType == EaseConstant.CHATTYPE_SINGLE) {
            EaseUser user = userOf(toChatUsername);
            titleBar.setTitle(user != null && user.getNick() != null ? user.getNick() : toChatUsername);
        } else {
            EMGroup group = EMClient.getInstance().groupManager().getGroup(toChatUsername);
            titleBar.setTitle(group != null ? group.getGroupName() : toChatUsername);
            titleBar.setRightLayoutClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chatFragmentHelper != null) {
                        chatFragmentHelper.onEnterToChatDetails();
                    }
                }
            });
        }
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        messageList.setAdapter(adapter);
        registerExtendMenuItem();
        inputMenu.setSendListener(new EaseChatPrimaryMenu.SendListener() {
            @Override
            public void onSendMessage(String content) {
                sendTextMessage(content);
            }
        });
        refreshMessages();
    }

    /** The stand-in's input bar has no extend menu, so there is nothing to register. */
    protected void registerExtendMenuItem() {
    }

    protected void sendTextMessage(String content) {
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        if (chatFragmentHelper != null) {
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        refreshMessages();
    }

    private void refreshMessages() {
        messages.clear();
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername);
        if (conversation != null) {
            messages.addAll(conversation.getAllMessages());
            conversation.markAllMessagesAsRead();
        }
        adapter.notifyDataSetChanged();
        messageList.setSelection(messages.size() - 1);
    }

    @Override
    public void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(this);
        refreshMessages();
    }

    @Override
    public void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    @Override
    public void onMessageReceived(List<EMMessage> received) {
        for (EMMessage message : received) {
            boolean group = message.getChatType() != EMMessage.ChatType.Chat;
            if (toChatUsername.equals(group ? message.getTo() : message.getFrom())) {
                refreshMessages();
                return;
            }
        }
    }

    /** The stand-in IM service has no command messages; kept for the app's override. */
    public void onCmdMessageReceived(List<EMMessage> messages) {
    }

    /** Puts "@nick " (or "nick " after an '@' already typed) into the input, in group chats only. */
    protected void inputAtUsername(String username, boolean autoAddAtSymbol) {
        if (chatType != EaseConstant.CHATTYPE_GROUP || username == null
                || username.equals(EMClient.getInstance().getCurrentUser())) {
            return;
        }
        EaseUser user = userOf(username);
        String name = user != null && user.getNick() != null ? user.getNick() : username;
        inputMenu.insertText((autoAddAtSymbol ? "@" : "") + name + " ");
    }

    protected void inputAtUsername(String username) {
        inputAtUsername(username, true);
    }

    public void onBackPressed() {
        getActivity().finish();
    }

    private static EaseUser userOf(String username) {
        EaseUI.EaseUserProfileProvider provider = EaseUI.getInstance().getUserProfileProvider();
        return provider == null ? null : provider.getUser(username);
    }

    /** One row per message: avatar and nick of the sender, and the text; the signed-in user's on the right. */
    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final EMMessage message = getItem(position);
            final String from = message.getFrom();
            boolean mine = from.equals(EMClient.getInstance().getCurrentUser());
            Context context = parent.getContext();
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, context.getResources().getDisplayMetrics());

            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setPadding(16, 12, 16, 12);
            row.setGravity(mine ? Gravity.END : Gravity.START);

            SimpleDraweeView avatar = new SimpleDraweeView(context);
            avatar.setBackgroundColor(Color.LTGRAY);
            EaseUserUtils.setUserAvatar(context, from, avatar);
            avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chatFragmentHelper != null) {
                        chatFragmentHelper.onAvatarClick(from);
                    }
                }
            });
            avatar.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (chatFragmentHelper != null) {
                        chatFragmentHelper.onAvatarLongClick(from);
                    }
                    return true;
                }
            });

            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setPadding(16, 0, 16, 0);
            TextView nick = new TextView(context);
            nick.setTextSize(12);
            nick.setTextColor(Color.GRAY);
            EaseUserUtils.setUserNick(from, nick);
            TextView bubble = new TextView(context);
            bubble.setText(message.getBody().getMessage());
            bubble.setTextColor(Color.BLACK);
            bubble.setPadding(24, 16, 24, 16);
            bubble.setBackgroundColor(mine ? Color.rgb(0xc8, 0xe6, 0xc9) : Color.WHITE);
            bubble.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chatFragmentHelper != null) {
                        chatFragmentHelper.onMessageBubbleClick(message);
                    }
                }
            });
            bubble.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (chatFragmentHelper != null) {
                        chatFragmentHelper.onMessageBubbleLongClick(message);
                    }
                    return true;
                }
            });
            column.addView(nick);
            column.addView(bubble);

            if (mine) {
                row.addView(column);
                row.addView(avatar, new LinearLayout.LayoutParams(size, size));
            } else {
                row.addView(avatar, new LinearLayout.LayoutParams(size, size));
                row.addView(column);
            }
            return row;
        }
    }
}
