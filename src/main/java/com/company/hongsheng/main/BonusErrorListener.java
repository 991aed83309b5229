/*
 * On a failed bonus request, logs the error message and ends the activity's loading state. It then
 * posts an empty message with what set to 1 to the activity's handler.
 */
package com.company.hongsheng.main;

import com.android.volley.Response;
import com.android.volley.VolleyError;

//网络出错
class BonusErrorListener implements Response.ErrorListener {
    final BonusActivity activity;
    BonusErrorListener(BonusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        System.out.println("response=" + error.getMessage());
        activity.finishLoading();
        activity.handler.sendEmptyMessage(1);
    }
}
