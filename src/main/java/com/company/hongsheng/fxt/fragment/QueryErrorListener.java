/*
 * On a failed query request, it only dismisses the fragment's loading dialog; no message is shown
 * to the user.
 */
package com.company.hongsheng.fxt.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class QueryErrorListener implements Response.ErrorListener {
    final QueryFragment fragment;

    QueryErrorListener(QueryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.loadingDialog.dismiss();
    }
}
