/*
 * Sends user-info lookups to the server through Volley. getUsersInfo asks for many ids at once and
 * getUserInfo asks for one; both post a user_ids form field to user/getUsersInfo under the m_api
 * resource. Replies go to UsersInfoListener or SingleUserListener, and failures go to
 * ErrorPrintListener or SingleUserErrorListener, which then call the given callback. The single
 * shared instance needs setContext before any lookup, because the Context supplies the URL
 * resources and the request queue; CurrentUserManager.init does this.
 */
package com.company.hongsheng.fxt.user;

import android.content.Context;

import com.company.hongsheng.main.App;
import com.company.hongsheng.main.R;
import com.company.hongsheng.fxt.network.FormJsonRequest;
import com.company.hongsheng.fxt.util.AppUtils;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 负责联网获取用户信息
 */
public class UserInfoLoader {
	private static final String LOG_TAG = UserInfoLoader.class.getSimpleName();
	private static UserInfoLoader INSTANCE = new UserInfoLoader();
	Context   context;

	private UserInfoLoader() {
	}

	public static UserInfoLoader getInstance() {
		return INSTANCE;
	}
	
	public void setContext(Context context) {
        this.context = context;
    }

	public void getUsersInfo(List<String> userIds, EMValueCallBack<List<EaseUser>> back) {
		// A null or empty list fails at once through the callback, before any network work starts.
		if (userIds == null || userIds.isEmpty()) {
			back.onError(999, "错误");
			return;
		}
		String url = context.getString(R.string.m_api) + "user/getUsersInfo";
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < userIds.size(); i++) {
			sb.append(userIds.get(i) + ",");
		}
		// Drops the trailing comma, so ids ["a","b"] become "a,b". The empty check above
		// guarantees at least one comma, so the length here is at least 1.
		String s = sb.toString().substring(0, sb.length() - 1);
		Map<String, String> param = new HashMap<>();
		param.put("user_ids", s);
		final String body = AppUtils.buildRequestParams(url, param);
		System.out.println("response=" + url);
		System.out.println("response=" + body);

		FormJsonRequest request = new FormJsonRequest(url, body,
				new UsersInfoListener(this, back),
				new ErrorPrintListener(this, back));

		// Every call goes through the app's one request queue.
		App.getRequestQueue(context).add(request);

	}

	public void getUserInfo(String userId, EMValueCallBack<EaseUser> back) {
			if (userId == null || userId.isEmpty()) {
				back.onError(999, "错误");
				return;
			}
			String url = context.getString(R.string.m_api) + "user/getUsersInfo";
			Map<String, String> param = new HashMap<>();

			param.put("user_ids", userId);
			final String body = AppUtils.buildRequestParams(url, param);
			System.out.println("response=" + url);
			System.out.println("response=" + body);

			FormJsonRequest request = new FormJsonRequest(url, body,
					new SingleUserListener(this, userId, back),
					new SingleUserErrorListener(this, back));

			App.getRequestQueue(context).add(request);

		}
}
