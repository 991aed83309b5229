/*
 * Finishes sign-in after the chat login. On success it loads local groups and conversations, sets
 * the nickname and avatar, starts the worker thread and loads the school list. On failure it
 * reports back on the UI thread.
 */
package com.company.hongsheng.main;

import android.util.Log;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

class HuanXinLoginCallback implements EMCallBack {

    final LoginActivity activity;

    HuanXinLoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {

        Log.i("HuanXin", "登录成功");

        // 加载所有本地群和回话
        EMClient.getInstance().groupManager().loadAllGroups();
        EMClient.getInstance().chatManager().loadAllConversations();

        // Reads userInfo, which must already be filled before the chat login. A failed nickname
        // update is only logged, and sign-in continues.
        boolean updatenick = EMClient.getInstance().updateCurrentUserNick(this.activity.userInfo.getRealname().trim());
        if (!updatenick) {
            Log.e("LoginActivity", "update current user nick fail");
        }

        AppState.getInstance().getUserInfoManager().setNick(this.activity.userInfo.getRealname());
        // The avatar URL is the m_api_base string followed directly by the user's headimg_url
        // path.
        AppState.getInstance().getUserInfoManager().setAvatar(this.activity.getString(R.string.m_api_base) + this.activity.userInfo.getHeadimg_url());

        this.activity.startWorkerThread();

        this.activity.loadSchoolList(this.activity.userInfo.getUser_id());
    }

    @Override
    public void onError(final int code, final String message) {
        Log.i("HuanXin", "登录失败," + code + "," + message);

        // The toast and the dialog are handled inside runOnUiThread, so this works on whatever
        // thread the SDK calls back.
        this.activity.runOnUiThread(new HuanXinLoginFailRunnable(this));
    }

    @Override
    public void onProgress(int progress, String status) {

    }
}
