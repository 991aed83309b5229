// Stand-in for the Hyphenate UI kit (EaseUI, not served): the initial letter of a user for
// sorted, indexed lists (pinyin of Chinese names through the served pinyin4j).
package com.hyphenate.easeui.utils;

import com.hyphenate.easeui.domain.EaseUser;

import net.sourceforge.pinyin4j.PinyinHelper;

public class EaseCommonUtils {

    /** Sets "A".."Z" from the first character of the nick (or of the user name when there is no nick), else "#". */
    public static void setUserInitialLetter(EaseUser user) {
        String name = user.getNick() != null && !user.getNick().isEmpty() ? user.getNick() : user.getUsername();
        String letter = "#";
        if (name != null && !name.isEmpty()) {
            char c = name.charAt(0);
            String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c);
            if (pinyin != null && pinyin.length > 0) {
                c = pinyin[0].charAt(0);
            }
            c = Character.toUpperCase(c);
            if (c >= 'A' && c <= 'Z') {
                letter = String.valueOf(c);
            }
        }
        user.setInitialLetter(letter);
    }
}
