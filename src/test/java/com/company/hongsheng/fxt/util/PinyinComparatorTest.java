/*
 * Checks that PinyinComparator orders roster rows built as the roster builds them. Rows are sorted
 * by pinyin letters first, and names whose pinyin does not start with a letter come last. The row
 * helper derives the full pinyin and an index letter, or "#", from each name.
 */
package com.company.hongsheng.fxt.util;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;

import com.company.hongsheng.fxt.bean.ContentValuesWithInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PinyinComparatorTest {

    /** The row as the attendance roster builds it from a student's name. */
    private static ContentValuesWithInfo row(String name) {
        String pinyin = PinyinUtils.getPinyin(name);
        // The first pinyin character is uppercased; anything that is not A–Z is filed under "#".
        String first = pinyin.substring(0, 1).toUpperCase();
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("PinYin", pinyin);
        values.put("FirstPinYin", first.matches("[A-Z]") ? first : "#");
        ContentValuesWithInfo row = new ContentValuesWithInfo();
        row.setValues(values);
        return row;
    }

    @Test
    public void sortsByPinyinWithNonLettersLast() {
        assertEquals("zhangsan", PinyinUtils.getPinyin("张三"));
        List<ContentValuesWithInfo> rows = new ArrayList<>();
        for (String name : new String[]{"8号", "张三", "李四", "章鱼", "王五"}) {
            rows.add(row(name));
        }
        // Rows with the same index letter fall back to the full pinyin, so "zhangsan" sorts before
        // "zhangyu" because 's' < 'y'.
        Collections.sort(rows, new PinyinComparator());
        List<String> names = new ArrayList<>();
        for (ContentValuesWithInfo r : rows) {
            names.add(r.getValues().getAsString("name"));
        }
        // The name starting with a digit gets "#" and ends up after every lettered row.
        assertEquals(Arrays.asList("李四", "王五", "张三", "章鱼", "8号"), names);
    }
}
