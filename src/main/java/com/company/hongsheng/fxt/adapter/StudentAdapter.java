package com.company.hongsheng.fxt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.company.hongsheng.main.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of users sorted by initial letter (friends, class contacts, a class's students): a letter
 * header over the first row of each letter, the avatar and the nick. The sections are the letters,
 * for EaseSidebar. The filter keeps the users whose nick or name holds the typed text; it filters
 * the list it was given in place, because the click listeners index that same list by row. A user
 * its owner removes from that list (a deleted friend) leaves the filter's source too.
 */
public class StudentAdapter extends ArrayAdapter<EaseUser> implements SectionIndexer {
	private List<EaseUser> userList;
	private List<EaseUser> copyUserList;
	private List<EaseUser> shownUserList;
	private LayoutInflater inflater;
	private int res;
	private Filter filter;

	public StudentAdapter(Context context, int resource, List<EaseUser> objects) {
		super(context, resource, objects);
		this.res = resource;
		this.userList = objects;
		this.copyUserList = new ArrayList<EaseUser>(objects);
		this.shownUserList = new ArrayList<EaseUser>(objects);
		inflater = LayoutInflater.from(context);
	}

	class UserHolder {
		TextView headerView;
		SimpleDraweeView avatar;
		TextView nameView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		UserHolder holder;
		if (convertView == null) {
			holder = new UserHolder();
			convertView = inflater.inflate(res, null);
			holder.headerView = (TextView) convertView.findViewById(R.id.header);
			holder.avatar = (SimpleDraweeView) convertView.findViewById(R.id.avatar);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			convertView.setTag(holder);
		} else {
			holder = (UserHolder) convertView.getTag();
		}
		EaseUser user = getItem(position);
		String letter = user.getInitialLetter();
		// The header shows only above the first user of each letter.
		if (position == 0 || !letter.equals(getItem(position - 1).getInitialLetter())) {
			holder.headerView.setVisibility(View.VISIBLE);
			holder.headerView.setText(letter);
		} else {
			holder.headerView.setVisibility(View.GONE);
		}
		holder.nameView.setText(user.getNick() != null ? user.getNick() : user.getUsername());
		holder.avatar.setImageURI(user.getAvatar());
		return convertView;
	}

	@Override
	public Object[] getSections() {
		List<String> sections = new ArrayList<String>();
		for (EaseUser user : userList) {
			if (!sections.contains(user.getInitialLetter())) {
				sections.add(user.getInitialLetter());
			}
		}
		return sections.toArray(new String[sections.size()]);
	}

	@Override
	public int getPositionForSection(int section) {
		Object[] sections = getSections();
		for (int i = 0; section < sections.length && i < userList.size(); i++) {
			if (sections[section].equals(userList.get(i).getInitialLetter())) {
				return i;
			}
		}
		return 0;
	}

	@Override
	public int getSectionForPosition(int position) {
		Object[] sections = getSections();
		for (int i = 0; position < userList.size() && i < sections.length; i++) {
			if (sections[i].equals(userList.get(position).getInitialLetter())) {
				return i;
			}
		}
		return 0;
	}

	@Override
	public void notifyDataSetChanged() {
		for (EaseUser user : shownUserList) {
			if (!userList.contains(user)) copyUserList.remove(user);
		}
		shownUserList = new ArrayList<EaseUser>(userList);
		super.notifyDataSetChanged();
	}

	@Override
	public Filter getFilter() {
		if (filter == null) {
			filter = new UserFilter();
		}
		return filter;
	}

	class UserFilter extends Filter {
		@Override
		protected FilterResults performFiltering(CharSequence prefix) {
			String key = prefix == null ? "" : prefix.toString().trim().toLowerCase();
			List<EaseUser> found = new ArrayList<EaseUser>();
			for (EaseUser user : copyUserList) {
				String nick = user.getNick() == null ? "" : user.getNick().toLowerCase();
				if (key.length() == 0 || nick.contains(key) || user.getUsername().toLowerCase().contains(key)) {
					found.add(user);
				}
			}
			FilterResults results = new FilterResults();
			results.values = found;
			results.count = found.size();
			return results;
		}

		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			userList.clear();
			userList.addAll((List<EaseUser>) results.values);
			shownUserList = new ArrayList<EaseUser>(userList);
			notifyDataSetChanged();
		}
	}
}
