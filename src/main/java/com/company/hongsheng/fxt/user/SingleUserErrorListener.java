/*
 * Volley error handler for the single-user lookup. It reports code 999 with a fixed message to the
 * callback and then prints the error message. The callback is called without a null check, so one
 * must be supplied.
 */
package com.company.hongsheng.fxt.user;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.hyphenate.EMValueCallBack;

class SingleUserErrorListener implements Response.ErrorListener {
    final UserInfoLoader owner;
    final EMValueCallBack callback;

    SingleUserErrorListener(UserInfoLoader owner, EMValueCallBack callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        callback.onError(999, "错误");
        System.out.println("response=" + volleyError.getMessage());
    }
}
