/*
 * Collects feedback text from the user and posts it to the server. onCreate binds the views, sets
 * the toolbar, attaches SuggestTextWatcher to the text box and makes the clear icon empty it.
 * Picking the submit menu item checks the text, opens a loading dialog and calls submitFeedback.
 * submitFeedback sends user_id and content through a Volley FormJsonRequest. Both of its listeners
 * receive this activity, and hideLoading is public so the opened dialog can be closed from
 * outside.
 */
package com.company.hongsheng.main;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.RequestQueue;
import com.company.hongsheng.main.BaseActivity.AppCompatBaseActivity;
import com.company.hongsheng.fxt.network.FormJsonRequest;
import com.company.hongsheng.fxt.util.AppUtils;
import com.company.hongsheng.fxt.util.PrefsUtils;

import java.util.HashMap;
import java.util.Map;

public class SuggestActivity extends AppCompatBaseActivity implements View.OnClickListener {
    private Activity activity;
    private Dialog progressDialog;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**反馈内容*/
    @BindView(R.id.content)
    EditText edit_content;

    @BindView(R.id.delet_content)
    ImageView delet_content;


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 1 is the id matched in onOptionsItemSelected to start a submission.
        menu.add(0, 1, 0, "提交").setTitle("提交").setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case 1:
                // Clears any earlier error first, so an old message does not stay once the text
                // has been filled in.
                edit_content.setError(null);
                String content = edit_content.getText().toString();
                boolean cancel = false;
                View focusView = null;
                // Feedback content must not be empty.
                if (TextUtils.isEmpty(content)) {
                    edit_content.setError(getString(R.string.error_field_required));
                    focusView = edit_content;
                    cancel = true;
                }
                // focusView is never null here, because the only branch that sets cancel also sets
                // focusView.
                if (cancel) {
                    focusView.requestFocus();
                } else {
                    // progressDialog is assigned only here, just before the request goes out.
                    progressDialog = AppUtils.createLoadingDialog(this, "正在提交中，请稍候...");
                    progressDialog.show();
                    submitFeedback();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggest);
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        activity = this;
        edit_content.addTextChangedListener(new SuggestTextWatcher(this));
        delet_content.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // delet_content is the only view given this listener, so every click empties the feedback
        // text.
        edit_content.setText("");
    }

    private void submitFeedback() {

        // The endpoint is the m_api string resource with the feedback path appended.
        String url = getString(R.string.m_api) + "feedback/insertFeedback";

        Map<String, String> paramsMap = new HashMap<String, String>();
        // Concatenating with "" turns the stored value into a string; a null value becomes the
        // text "null".
        paramsMap.put("user_id", "" + PrefsUtils.get(activity, "user_id"));
        paramsMap.put("content", edit_content.getText().toString());

        final String requestBody = AppUtils.buildRequestParams(url, paramsMap);

        System.out.println("response=" + url);
        System.out.println("response=" + requestBody);

        // Every submission goes through the app's one request queue.
        RequestQueue requestQueue = App.getRequestQueue(activity);

        FormJsonRequest req = new FormJsonRequest(url, requestBody, new SuggestResponseListener(this), new SuggestErrorListener(this));
        requestQueue.add(req);
    }

    /**
     * progressDialog is null until the first submit, so this relies on a submission having run
     * first.
     */
    public void hideLoading() {
        progressDialog.dismiss();
    }

}
