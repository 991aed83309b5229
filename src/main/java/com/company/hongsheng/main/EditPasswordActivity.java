/*
 * Lets a user reset a password with a phone number, an SMS verification code and a new password.
 * onCreate reads the "title" extra, which decides whether the phone field is prefilled from saved
 * preferences and locked, and which verify flag the SMS request sends. onClick checks the fields
 * in a fixed order and only then calls requestSmsCode or submitPasswordChange. Each of these shows
 * a loading dialog and queues a Volley request whose listener objects are built with this
 * activity. Several fields are package-visible, so those listener, watcher and handler objects can
 * reach them.
 */
package com.company.hongsheng.main;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.JsonRequest;
import com.company.hongsheng.main.BaseActivity.AppCompatBaseActivity;
import com.company.hongsheng.fxt.bean.AvailableBean;
import com.company.hongsheng.fxt.network.FormJsonRequest;
import com.company.hongsheng.fxt.util.AppUtils;
import com.company.hongsheng.fxt.util.PasswordHasher;
import com.company.hongsheng.fxt.util.PrefsUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class EditPasswordActivity extends AppCompatBaseActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.use_mobile)
    EditText use_mobile;

    @BindView(R.id.use_code)
    EditText use_code;

    @BindView(R.id.use_password)
    EditText use_password;

    @BindView(R.id.submit)
    TextView submit;

    @BindView(R.id.get_code)
    Button get_code;

    @BindView(R.id.delet_mobile)
    ImageView delet_mobile;

    @BindView(R.id.delet_code)
    ImageView delet_code;

    @BindView(R.id.delet_password)
    ImageView delet_password;

    private String title;

    Activity activity;

    String mobile;
    private String code;
    private String password;

    /**
     * countdownSeconds is static, so one value is shared by every instance of the activity and
     * outlives any single one of them.
     */
    Handler handler = new PasswordCountdownHandler(this);
    static int countdownSeconds = 60;
    Timer timer;

    TimerTask timerTask;

    AvailableBean availableBean;
    /**
     * Unlike the SMS dialog, which is only handed to its listeners, the submit dialog is kept in a
     * field so it stays reachable after submitPasswordChange returns.
     */
    Dialog submitDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_password);
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        // The caller must supply a "title" extra; without it title is null and the equals calls
        // here and in requestSmsCode throw.
        title = getIntent().getStringExtra("title");
        getSupportActionBar().setTitle(title);

        activity = this;


        // In change-password mode the number comes from stored preferences and the field is
        // locked, so only the code and new password can be typed.
        if (title.equals("修改密码")) {
            use_mobile.setText(PrefsUtils.getString(activity, "mobile"));
            use_mobile.setEnabled(false);
        }


        submit.setOnClickListener(this);
        get_code.setOnClickListener(this);
        delet_mobile.setOnClickListener(this);
        delet_code.setOnClickListener(this);
        delet_password.setOnClickListener(this);

        // Each watcher gets this activity and so can reach the package-visible fields.
        use_mobile.addTextChangedListener(new PasswordMobileTextWatcher(this));
        use_code.addTextChangedListener(new PasswordCodeTextWatcher(this));
        use_password.addTextChangedListener(new PasswordTextWatcher(this));


    }//onCreate

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_code:
                // The number is checked first for emptiness, then for format with
                // AppUtils.isMobile, and an SMS is requested only when both checks pass.
                mobile = use_mobile.getText().toString();
                if (mobile.equals("")) {
                    use_mobile.requestFocus();
                    Toast.makeText(activity, "手机号不能为空", Toast.LENGTH_SHORT).show();
                } else if (!AppUtils.isMobile(mobile)) {
                    use_mobile.requestFocus();
                    Toast.makeText(activity, "手机号格式不对", Toast.LENGTH_SHORT).show();
                } else {
                    requestSmsCode();
                }
                break;

            case R.id.submit:
                // Checks run top to bottom and stop at the first failure, which focuses that
                // field. For example, a valid number with an empty code focuses the code box, and
                // the password is not checked at all.
                mobile = use_mobile.getText().toString();
                code = use_code.getText().toString();
                password = use_password.getText().toString();
                if (mobile.equals("")) {
                    use_mobile.requestFocus();
                    Toast.makeText(activity, "手机号不能为空", Toast.LENGTH_SHORT).show();
                } else if (!AppUtils.isMobile(mobile)) {
                    use_mobile.requestFocus();
                    Toast.makeText(activity, "手机号格式不对", Toast.LENGTH_SHORT).show();
                } else if (code.equals("")) {
                    use_code.requestFocus();
                    Toast.makeText(activity, "验证码不能为空", Toast.LENGTH_SHORT).show();
                } else if (password.equals("")) {
                    use_password.requestFocus();
                    Toast.makeText(activity, "密码不能为空", Toast.LENGTH_SHORT).show();
                } else if (password.length() < 6) {
                    use_password.requestFocus();
                    Toast.makeText(activity, "密码不能少于6位数", Toast.LENGTH_SHORT).show();
                } else {
                    submitPasswordChange();
                }
                break;

            case R.id.delet_mobile:
                use_mobile.setText("");
                break;

            case R.id.delet_code:
                use_code.setText("");
                break;

            case R.id.delet_password:
                use_password.setText("");
                break;
        }
    }

    private void requestSmsCode() {

        RequestQueue queue = App.getRequestQueue(this);

        // verify=0 is sent for change-password and verify=1 for forgot-password; any other title
        // leaves url empty.
        String url = "";
        if (title.equals("修改密码")) {
            url = getString(R.string.m_api) + "sms/sendSms?mobile=" + mobile + "&verify=0";
        } else if (title.equals("忘记密码")) {
            url = getString(R.string.m_api) + "sms/sendSms?mobile=" + mobile + "&verify=1";
        }
        // The same dialog object is passed to both the success and the error listener.
        Dialog dialog = AppUtils.createLoadingDialog(this, "获取验证码，请稍候...");
        dialog.show();

        // This is a GET with no body, so the number travels only in the query string built above.
        JsonObjectRequest availableRequest = new JsonObjectRequest(JsonRequest.Method.GET, url, null, new PasswordSendCodeListener(this, dialog), new PasswordSendCodeErrorListener(this, dialog));
        queue.add(availableRequest);

    }

    private void submitPasswordChange() {

        RequestQueue queue = App.getRequestQueue(this);

        String url = getString(R.string.m_api) + "user/changePassword";
        // The password hash and the verification code go in the posted body, not in the URL
        Map<String, String> params = new HashMap<>();
        // Only PasswordHasher.hash's output is put in the params; the raw password typed in the
        // field never goes into them.
        params.put("new_password", PasswordHasher.hash(password));
        params.put("mobile", mobile);
        params.put("code", code);
        Log.i("tag", url);
        submitDialog = AppUtils.createLoadingDialog(this, "设置密码中，请稍候...");
        submitDialog.show();

        // AppUtils.buildRequestParams is given the url as well as the params, and its result is
        // posted as the form body.
        FormJsonRequest availableRequest = new FormJsonRequest(url, AppUtils.buildRequestParams(url, params), new EditPasswordResponseListener(this), new EditPasswordErrorListener(this));
        queue.add(availableRequest);

    }


}
