// Stand-in for the Hyphenate UI kit (EaseUI, not served): shows a user's nick and avatar as the
// app's profile provider (EaseUI.setUserProfileProvider) knows them.
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.squareup.picasso.Picasso;

public class EaseUserUtils {

    static EaseUser getUserInfo(String username) {
        EaseUI.EaseUserProfileProvider provider = EaseUI.getInstance().getUserProfileProvider();
        return provider == null ? null : provider.getUser(username);
    }

    /** The nick, or the user name when the user or his nick is unknown. */
    public static void setUserNick(String username, TextView textView) {
        if (textView != null) {
            EaseUser user = getUserInfo(username);
            textView.setText(user != null && user.getNick() != null ? user.getNick() : username);
        }
    }

    /** Loads the avatar URL into the view; with no avatar the view keeps its default picture. */
    public static void setUserAvatar(Context context, String username, ImageView imageView) {
        EaseUser user = getUserInfo(username);
        if (user == null || user.getAvatar() == null || user.getAvatar().isEmpty()) {
            return;
        }
        if (imageView instanceof SimpleDraweeView) {
            imageView.setImageURI(Uri.parse(user.getAvatar()));
        } else {
            Picasso.with(context).load(user.getAvatar()).into(imageView);
        }
    }
}
