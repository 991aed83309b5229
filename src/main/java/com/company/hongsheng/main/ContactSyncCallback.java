/*
 * Receives the user profiles fetched for the synced contacts, writes them into the shared contact
 * list and tells the user info manager that its state changed. Errors are ignored.
 */
package com.company.hongsheng.main;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.List;

		class ContactSyncCallback implements EMValueCallBack {
			final ContactLoadThread parent;

			ContactSyncCallback(ContactLoadThread parent) {
				this.parent = parent;
			}

			@Override
			public void onSuccess(Object value) {
				handleContacts((List<EaseUser>) value);
			}

			public void handleContacts(List<EaseUser> data) {
				parent.helper.updateContactList(data);
				parent.helper.getUserInfoManager().notifyStateChanged(true);
			}

			@Override
			public void onError(int error, String errorMsg) {
			}
		}
