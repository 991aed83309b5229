/*
 * Query tab with four rows: homework, grades, attendance and timetable. onClick picks the screen
 * from the stored user "type". With type 1, the grades, attendance and timetable rows open
 * ClassListActivity with a "flag" naming the row; other types open a per-student screen that
 * carries student_id. For types other than 1, the timetable is not a screen launch. Instead
 * loadSchedule shows a loading dialog and posts real_class_id and org_id to article/getSchedule.
 * Its response and error listeners receive this fragment, which holds the dialog.
 */
package com.company.hongsheng.fxt.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.hongsheng.main.App;
import com.company.hongsheng.main.AttendanceDetailActivity;
import com.company.hongsheng.main.ClassListActivity;
import com.company.hongsheng.main.GradesClassActivity;
import com.company.hongsheng.main.HomeworkQueryActivity;
import com.company.hongsheng.main.R;
import com.company.hongsheng.fxt.network.FormJsonRequest;
import com.company.hongsheng.fxt.util.AppUtils;
import com.company.hongsheng.fxt.util.PrefsUtils;

import java.util.HashMap;
import java.util.Map;

public class QueryFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onCreateView and used as the Context for preferences, intents and the loading dialog.
     */
    Activity activity;

    @BindView(R.id.zy_query)
    RelativeLayout zy_query;
    @BindView(R.id.cj_query)
    RelativeLayout cj_query;
    @BindView(R.id.kq_query)
    RelativeLayout kq_query;
    @BindView(R.id.kb_query)
    RelativeLayout kb_query;

    /**
     * Replaced on each loadSchedule call. It is package-visible, so code handed this fragment can
     * reach it.
     */
    Dialog loadingDialog;

    /**
     * param1 is ignored.
     */
    public static QueryFragment newInstance(String param1) {
        return new QueryFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_tab_query, null);

        ButterKnife.bind(this, rootView);
        activity = getActivity();


        zy_query.setOnClickListener(this);
        cj_query.setOnClickListener(this);
        kq_query.setOnClickListener(this);
        kb_query.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            // Homework opens the same screen for every user type.
            case R.id.zy_query:
                intent = new Intent(activity, HomeworkQueryActivity.class);
                break;
            case R.id.cj_query:
                // Type 1 goes to the class list tagged "cj_query"; any other type opens grades for
                // the stored student_id, passed as an int extra.
                if (PrefsUtils.getInt(activity, "type") == 1) {
                    intent = new Intent(activity, ClassListActivity.class);
                    intent.putExtra("flag", "cj_query");
                } else {
                    intent = new Intent(activity, GradesClassActivity.class);
                    intent.putExtra("student_id", PrefsUtils.getInt(activity, "student_id"));
                }
                break;
            case R.id.kq_query:
                if (PrefsUtils.getInt(activity, "type") == 1) {
                    intent = new Intent(activity, ClassListActivity.class);
                    intent.putExtra("flag", "kq_query");
                }
                else {
                    intent = new Intent(activity, AttendanceDetailActivity.class);
                    intent.putExtra("student_id", PrefsUtils.getInt(activity, "student_id"));
                }
                break;
            // For types other than 1 no intent is built here: intent stays null and loadSchedule
            // fetches the timetable instead.
            case R.id.kb_query:
                if (PrefsUtils.getInt(activity, "type") == 1) {
                    intent = new Intent(activity, ClassListActivity.class);
                    intent.putExtra("flag", "kb_query");
                }
                else {
                    // 加载班级课表信息
                    loadSchedule();
                }
                break;
        }
        // A null intent means nothing is started, as with the timetable fetch or an unlisted id.
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * The dialog is shown before the request is queued. The single stored real_class_id is sent
     * under the key real_class_ids.
     */
    private void loadSchedule() {
        // 显示加载对话框
        loadingDialog = AppUtils.createLoadingDialog(activity, "正在加载中，请稍候...");
        loadingDialog.show();

        // 生成接口请求地址
        String url = getString(R.string.m_api) + "article/getSchedule";
        // 定义请求参数映射
        Map<String, String> params = new HashMap<>();
        params.put("real_class_ids", PrefsUtils.getInt(activity, "real_class_id") + "");
        params.put("org_id", PrefsUtils.getInt(activity, "org_id") + "");
        String signature = AppUtils.buildRequestParams(url, params);

        // Prints the request URL, not the response, to standard output.
        System.out.println("response=" + url);
        // The built body string is posted as form data through the app's Volley queue.
        App.getRequestQueue(activity).add(new FormJsonRequest(url, signature,
                new QueryResponseListener(this), new QueryErrorListener(this)));
    }


}
