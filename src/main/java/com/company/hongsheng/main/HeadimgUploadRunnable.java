/*
 * Uploads a chosen avatar file and records the result. It encodes the file, sends it with the
 * stored user_id through UploadUtils, and parses the reply into HeadimgBeans. When data comes
 * back, the new headimg_url is saved to preferences, and the full avatar URL, the API base string
 * followed by that path, is set on AppState's user info manager.
 */
package com.company.hongsheng.main;

import com.company.hongsheng.fxt.bean.HeadimgBeans;
import com.company.hongsheng.fxt.util.PrefsUtils;
import com.company.hongsheng.fxt.util.UploadUtils;
import com.google.gson.Gson;

import java.io.File;
import java.lang.reflect.Type;

class HeadimgUploadRunnable implements Runnable {

    final AvatarFileCallback parent;
    final File file;

    HeadimgUploadRunnable(AvatarFileCallback parent, File file) {
        this.parent = parent;
        this.file = file;
    }

    @Override
    public void run() {
        // The user_id preference is turned into text by string concatenation, so a stored 42 is
        // sent as "42".
        String uploadHeadimg = UploadUtils.uploadHeadimg(parent.activity.context,
                "" + PrefsUtils.getInt(parent.activity.context, "user_id"), UploadUtils.encodeFile(file.getPath()));
        // An empty or refused reply skips every update; the handler is told either way, so the
        // loading dialog closes.
        Type type = new HeadimgTypeToken(this).getType();
        HeadimgBeans headimgBeans = uploadHeadimg.isEmpty() ? null : new Gson().fromJson(uploadHeadimg, type);
        if (headimgBeans != null && headimgBeans.getData() != null) {
            PrefsUtils.put(parent.activity.context, "headimg_url", headimgBeans.getData().getHeadimg_url());
            AppState.getInstance().getUserInfoManager().setAvatar(parent.activity.getString(R.string.m_api_base) + headimgBeans.getData().getHeadimg_url());
        }
        parent.activity.handler.sendEmptyMessage(0);
    }
}
