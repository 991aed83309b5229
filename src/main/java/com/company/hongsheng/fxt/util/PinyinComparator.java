package com.company.hongsheng.fxt.util;

import com.company.hongsheng.fxt.bean.ContentValuesWithInfo;

import java.util.Comparator;

/**
 * Orders contact rows by their first pinyin letter A-Z with "#" (no letter) last, then by the
 * whole pinyin.
 */
public class PinyinComparator implements Comparator<ContentValuesWithInfo> {

    @Override
    public int compare(ContentValuesWithInfo o1, ContentValuesWithInfo o2) {
        String first1 = o1.getValues().getAsString("FirstPinYin");
        String first2 = o2.getValues().getAsString("FirstPinYin");
        if (first1.equals("#") && !first2.equals("#")) {
            return 1;
        }
        if (!first1.equals("#") && first2.equals("#")) {
            return -1;
        }
        int result = first1.compareTo(first2);
        if (result != 0) {
            return result;
        }
        return o1.getValues().getAsString("PinYin").compareTo(o2.getValues().getAsString("PinYin"));
    }
}
