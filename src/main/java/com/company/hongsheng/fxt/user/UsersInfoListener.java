/*
 * Turns the server's reply to a batch lookup into a list of EaseUser objects, one per returned
 * record, in the reply's order. The reply must have an error field of 0; it is then parsed again
 * by Gson as UsersInfoBeans through UsersInfoTypeToken. Any other error value, or a JSONException,
 * ends in onError(999, ...) instead of onSuccess.
 */
package com.company.hongsheng.fxt.user;

import android.util.Log;

import com.android.volley.Response;
import com.company.hongsheng.main.R;
import com.company.hongsheng.fxt.bean.UserInfoBean;
import com.company.hongsheng.fxt.bean.UsersInfoBeans;
import com.google.gson.Gson;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.easeui.domain.EaseUser;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class UsersInfoListener implements Response.Listener<JSONObject> {
    final UserInfoLoader owner;
    final EMValueCallBack callback;

    UsersInfoListener(UserInfoLoader owner, EMValueCallBack callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        handleResponse(jsonObject);
    }

    public void handleResponse(JSONObject response) {
        Log.i("UsersInfoListener", response.toString());
        try {
            if (response.getInt("error") == 0) {
                Type type = new UsersInfoTypeToken(this).getType();
                // The list is built from the reply, not from the ids that were requested. An id
                // the server does not return therefore gets no entry, and an empty data list still
                // gives onSuccess with an empty list.
                List<UserInfoBean> data = ((UsersInfoBeans) new Gson().fromJson(response.toString(), type)).getData();
                List<EaseUser> users = new ArrayList<EaseUser>();
                for (int i = 0; i < data.size(); i++) {
                    // Prefixing with "" turns whatever getUser_id returns into the username
                    // string; for example, 42 becomes "42".
                    EaseUser easeUser = new EaseUser("" + data.get(i).getUser_id());
                    String headimg_url = data.get(i).getHeadimg_url();
                    // A missing or empty headimg_url leaves the avatar unset. A relative path is
                    // joined onto the m_api_base resource.
                    if (headimg_url != null && !headimg_url.isEmpty()) {
                        easeUser.setAvatar(owner.context.getString(R.string.m_api_base) + headimg_url);
                    }
                    easeUser.setNick(data.get(i).getNickname());
                    users.add(easeUser);
                    Log.i("UsersInfoListener", easeUser.getUsername() + ":" + easeUser.getNick() + ":" + easeUser.getAvatar());
                    Log.i("UsersInfoListener", easeUser.getUsername() + ":" + easeUser.getNick() + ":" + easeUser.getAvatar());
                }
                // Called once, after the whole list has been built.
                callback.onSuccess(users);
            } else {
                callback.onError(999, "错误");
            }
        } catch (JSONException e) {
            callback.onError(999, "错误");
            e.printStackTrace();
        }
    }

}
