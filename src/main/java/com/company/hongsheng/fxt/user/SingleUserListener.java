/*
 * Turns the server's reply to a one-user lookup into an EaseUser for the id that was requested.
 * The JSON reply must have an error field of 0. It is then parsed again with Gson into
 * UsersInfoBeans through SingleUserTypeToken, and only the first entry is used. A nonzero error or
 * a JSONException ends in onError(999, ...) instead.
 */
package com.company.hongsheng.fxt.user;

import com.android.volley.Response;
import com.company.hongsheng.main.R;
import com.company.hongsheng.fxt.bean.UserInfoBean;
import com.company.hongsheng.fxt.bean.UsersInfoBeans;
import com.google.gson.Gson;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.easeui.domain.EaseUser;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class SingleUserListener implements Response.Listener<JSONObject> {
    final UserInfoLoader owner;
    final String userId;
    final EMValueCallBack callback;

    SingleUserListener(UserInfoLoader owner, String userId, EMValueCallBack callback) {
        this.owner = owner;
        this.userId = userId;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        handleResponse(jsonObject);
    }

    public void handleResponse(JSONObject response) {
        System.out.println("response=" + response.toString());
        try {
            if (response.getInt("error") == 0) {
                Type type = new SingleUserTypeToken(this).getType();
                List<UserInfoBean> data = ((UsersInfoBeans) new Gson().fromJson(response.toString(), type)).getData();
                // An empty list means no such user, reported like an error reply.
                if (data.isEmpty()) {
                    callback.onError(999, "错误");
                    return;
                }
                // Uses the requested userId rather than an id from the reply, so the user is keyed
                // exactly as the caller asked.
                EaseUser easeUser = new EaseUser(userId);
                easeUser.setNick(data.get(0).getNickname());
                String headimg_url = data.get(0).getHeadimg_url();
                // The avatar stays unset when headimg_url is null or empty. Otherwise headimg_url
                // is appended to the m_api_base string resource, which is read through the
                // loader's Context.
                if (headimg_url != null && !headimg_url.isEmpty()) {
                    easeUser.setAvatar(owner.context.getString(R.string.m_api_base) + headimg_url);
                }

                callback.onSuccess(easeUser);
            } else {
                callback.onError(999, "错误");
            }
        } catch (JSONException e) {
            callback.onError(999, "错误");
            e.printStackTrace();
        }

    }
}
