/*
 * Wraps one Android ContentValues reference behind a getter and setter; it stays null until the
 * setter is called.
 */
package com.company.hongsheng.fxt.bean;

import android.content.ContentValues;

public class ContentValuesWithInfo {
    private ContentValues values;

    public ContentValues getValues() {
        return values;
    }

    public void setValues(ContentValues values) {
        this.values = values;
    }
}
