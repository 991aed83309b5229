/*
 * Volley error handler for the batch user lookup. It prints the error message and, when a callback
 * was given, reports code 999 with a fixed message to it.
 */
package com.company.hongsheng.fxt.user;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.hyphenate.EMValueCallBack;

class ErrorPrintListener implements Response.ErrorListener {
    final UserInfoLoader owner;
    final EMValueCallBack callback;

    ErrorPrintListener(UserInfoLoader owner, EMValueCallBack callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        System.out.println("response=" + volleyError.getMessage());
        if (callback != null) {
            callback.onError(999, "错误");
        }
    }
}
