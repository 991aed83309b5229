/*
 * Handles each score list response for ClassListGradeDetailActivity. With error code 0 the page
 * number decides the path: the first page replaces scores and totalCount and installs a new
 * ClassGradeDetailAdapter inside a HeaderAndFooterRecyclerViewAdapter, while later pages append
 * their items and send message 0 to the handler. Any other code, on any page, replaces the list
 * with the no-network panel showing the server's msg. GradeDetailScrollListener reads the scores
 * and totalCount set here to decide whether to fetch more.
 */
package com.company.hongsheng.main;

import android.view.View;

import com.android.volley.Response;
import com.company.hongsheng.fxt.adapter.ClassGradeDetailAdapter;
import com.company.hongsheng.fxt.bean.ScoreBeans;
import com.company.hongsheng.fxt.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

class ScoreListListener implements Response.Listener<JSONObject> {
    final ClassListGradeDetailActivity activity;

    ScoreListListener(ClassListGradeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleScoreResponse(response);
    }

    // 获取成绩列表回调方法实现
    public void handleScoreResponse(JSONObject response) {
        System.out.println("response=" + response.toString());
        try {
            // A missing error field throws JSONException, which skips all view changes but still
            // reaches finishLoading.
            int code = response.getInt("error");
            if (code == 0) {

                Type type = new ScoreListType(this).getType(); // 获取type

                ScoreBeans results = (new Gson()).fromJson(
                        response.toString(), type); // 获取数据集合

                // On the first page a new adapter is made and the scroll listener is added; it is
                // removed first, so a refresh leaves one registration.
                if (activity.page <= 1) {
                    activity.scores = results.getData().getData();
                    // totalCount is the server's total across all pages. For example, with a total
                    // of 45 and pages of 20, the scroll listener asks for pages 2 and 3 and then
                    // shows TheEnd.
                    activity.totalCount = results.getData().getTotal();

                    activity.adapter = new ClassGradeDetailAdapter(activity.context,
                            activity.scores);

                    activity.headerFooterAdapter = new HeaderAndFooterRecyclerViewAdapter(
                            activity.adapter);

                    activity.list.setAdapter(activity.headerFooterAdapter);

                    activity.list.removeOnScrollListener(activity.scrollListener);
                    activity.list.addOnScrollListener(activity.scrollListener);
                } else {
                    // Later pages append to the existing scores, so that list must be mutable
                    // and already set by a first page.
                    activity.pendingScores = results.getData().getData();
                    for (int i = 0; i < activity.pendingScores.size(); i++) {
                        activity.scores.add(activity.pendingScores
                                .get(i));
                    }

                    activity.handler.sendEmptyMessage(0);
                }

            } else {
                activity.mSwipeLayout.setVisibility(View.GONE);
                activity.refresh_btn.setVisibility(View.GONE);
                activity.no_net_text.setVisibility(View.VISIBLE);
                activity.no_net_text.setText(response.getString("msg"));
                activity.no_network.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // finishLoading runs on every path, including after a server error or a JSONException.
        activity.finishLoading();
    }

}
