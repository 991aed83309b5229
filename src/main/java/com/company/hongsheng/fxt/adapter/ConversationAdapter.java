/*
 * Binds one EMConversation per row, reusing row views through a holder kept in each view's tag, so
 * findViewById runs only when a row is first inflated. Rows are drawn straight from the adapter's
 * item list, and getConversation hands callers the conversation behind a position.
 */
package com.company.hongsheng.fxt.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.company.hongsheng.main.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.List;

/**
 * Rows of the contacts screen's conversation list: the other user's avatar and nick (or the group's
 * name), the last message with its time, and the unread count. The resource argument is not a layout
 * (the caller passes 1); the rows use item_conversation.
 */
public class ConversationAdapter extends ArrayAdapter<EMConversation> {
	private LayoutInflater inflater;

	public ConversationAdapter(Context context, int resource, List<EMConversation> objects) {
		super(context, resource, objects);
		inflater = LayoutInflater.from(context);
	}

	public EMConversation getConversation(int position) {
		return getItem(position);
	}

	/**
	 * Caches the row's views so that a recycled row skips the lookups.
	 */
	class ConversationHolder {
		SimpleDraweeView avatar;
		TextView nameView;
		TextView messageView;
		TextView timeView;
		TextView unreadView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ConversationHolder holder;
		if (convertView == null) {
			holder = new ConversationHolder();
			// Inflated without a parent, so the layout root's own layout parameters are not
			// applied.
			convertView = inflater.inflate(R.layout.item_conversation, null);
			holder.avatar = (SimpleDraweeView) convertView.findViewById(R.id.avatar);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.messageView = (TextView) convertView.findViewById(R.id.message);
			holder.timeView = (TextView) convertView.findViewById(R.id.time);
			holder.unreadView = (TextView) convertView.findViewById(R.id.unread_msg_number);
			convertView.setTag(holder);
		} else {
			holder = (ConversationHolder) convertView.getTag();
		}
		EMConversation conversation = getItem(position);
		String username = conversation.getUserName();
		// A recycled row still holds the previous conversation's avatar, so it is reset first;
		// group rows set no image after this.
		holder.avatar.setImageURI((String) null);
		if (conversation.isGroup()) {
			// getGroup may return null when the group is not known locally; the row then falls
			// back to the group id.
			EMGroup group = EMClient.getInstance().groupManager().getGroup(username);
			holder.nameView.setText(group != null ? group.getGroupName() : username);
		} else {
			EaseUserUtils.setUserNick(username, holder.nameView);
			EaseUserUtils.setUserAvatar(getContext(), username, holder.avatar);
		}
		EMMessage lastMessage = conversation.getLastMessage();
		holder.messageView.setText(lastMessage.getBody().getMessage());
		// Month-day then 24-hour time from the message's millisecond timestamp, with no year.
		holder.timeView.setText(DateFormat.format("MM-dd HH:mm", lastMessage.getMsgTime()));
		// Both branches set visibility because rows are recycled; INVISIBLE keeps the badge's
		// space, so the row layout does not shift.
		if (conversation.getUnreadMsgCount() > 0) {
			holder.unreadView.setText(String.valueOf(conversation.getUnreadMsgCount()));
			holder.unreadView.setVisibility(View.VISIBLE);
		} else {
			holder.unreadView.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}
}
