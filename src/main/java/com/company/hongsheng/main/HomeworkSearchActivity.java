/*
 * Searches the homework of the class stored in preferences by a key word. The search button sends
 * the key word with a loading dialog; HomeworkSearchResponseListener shows the hits under sticky
 * date headers with a new HomeworkAdapter, or the server's message (e.g. no hits) in the no-data
 * panel, and both listeners end in hideLoading, which closes the dialog. SearchTextWatcher shows the clear button only while
 * the key field holds text, and the clear button empties the field.
 */
package com.company.hongsheng.main;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.RequestQueue;
import com.company.hongsheng.main.BaseActivity.AppCompatBaseActivity;
import com.company.hongsheng.fxt.adapter.HomeworkAdapter;
import com.company.hongsheng.fxt.bean.HomeworkListBean;
import com.company.hongsheng.fxt.network.FormJsonRequest;
import com.company.hongsheng.fxt.util.AppUtils;
import com.company.hongsheng.fxt.util.PrefsUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class HomeworkSearchActivity extends AppCompatBaseActivity implements View.OnClickListener {

    @BindView(R.id.toolbar) Toolbar mToolbar;

    @BindView(R.id.no_network) RelativeLayout no_network;

    @BindView(R.id.no_net_text) TextView no_net_text;

    @BindView(R.id.refresh_btn) TextView refresh_btn;

    @BindView(R.id.list) StickyListHeadersListView listView;

    @BindView(R.id.search) TextView search;

    @BindView(R.id.key_view) EditText key_view;

    @BindView(R.id.img_key_delete) ImageView img_key_delete;

    List<HomeworkListBean> searchResults;

    HomeworkAdapter adapter;

    private Dialog progressDialog;

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_search);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);

        key_view.addTextChangedListener(new SearchTextWatcher(this));
        search.setOnClickListener(this);
        img_key_delete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search:
                // A new search starts without the last one's message; a failed one shows it again.
                no_network.setVisibility(View.GONE);
                progressDialog = AppUtils.createLoadingDialog(this, "正在搜索中，请稍候...");
                progressDialog.show();
                searchHomework(key_view.getText().toString());
                break;
            case R.id.img_key_delete:
                key_view.setText("");
                break;
            default:
                break;
        }
    }

    private void searchHomework(String keyWord) {
        String url = getString(R.string.m_api) + "homework/searchHomework";

        Map<String, String> param = new HashMap<String, String>();

        param.put("class_id", "" + PrefsUtils.getInt(context, "real_class_id"));

        param.put("key_word", keyWord);

        // The hits are shown without paging, so page 1 is asked for with room for all of them.
        param.put("page", "1");

        param.put("page_num", "100");

        String urlParam = AppUtils.buildRequestParams(url, param);

        System.out.println("response=" + url);

        RequestQueue queue = App.getRequestQueue(context);

        FormJsonRequest request = new FormJsonRequest(url, urlParam, new HomeworkSearchResponseListener(this), new HomeworkSearchErrorListener(this));

        queue.add(request);
    }

    /**
     * Closes the loading dialog.
     */
    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
