/*
 * A BaseAdapter over a caller-owned list of FriendMessage. Count, items and ids are read straight
 * from that list, so a change to it shows once notifyDataSetChanged is called. Rows are recycled
 * through a holder kept in the view's tag.
 */
package com.company.hongsheng.fxt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.company.hongsheng.main.R;
import com.company.hongsheng.fxt.domain.FriendMessage;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.List;

/**
 * Rows of the new-friend messages: the inviter's avatar and nick (his name when the app does not
 * know him) and the reason he gave.
 */
public class NewFriendsMsgAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Kept by reference, not copied.
	 */
	private List<FriendMessage> messages;
	private LayoutInflater inflater;

	public NewFriendsMsgAdapter(Context context, List<FriendMessage> messages) {
		this.context = context;
		this.messages = messages;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public FriendMessage getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is the message's database id, which DatabaseManager.saveMessage and
		// getMessagesList set.
		return messages.get(position).getId();
	}

	class MessageHolder {
		SimpleDraweeView avatar;
		TextView nameView;
		TextView reasonView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MessageHolder holder;
		if (convertView == null) {
			holder = new MessageHolder();
			// Inflated without a parent, so the layout root's own layout parameters are not
			// applied.
			convertView = inflater.inflate(R.layout.item_new_friend_msg, null);
			holder.avatar = (SimpleDraweeView) convertView.findViewById(R.id.avatar);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			// The reason goes into the view whose id is message.
			holder.reasonView = (TextView) convertView.findViewById(R.id.message);
			convertView.setTag(holder);
		} else {
			holder = (MessageHolder) convertView.getTag();
		}
		FriendMessage message = getItem(position);
		// Cleared first so a recycled row does not keep the previous inviter's image.
		holder.avatar.setImageURI((String) null);
		EaseUserUtils.setUserNick(message.getUsername(), holder.nameView);
		EaseUserUtils.setUserAvatar(context, message.getUsername(), holder.avatar);
		holder.reasonView.setText(message.getReason());
		return convertView;
	}
}
