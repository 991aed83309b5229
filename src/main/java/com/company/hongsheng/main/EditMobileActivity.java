/*
 * Binds a new mobile number to the stored user_id through SMS verification. Tapping get_code
 * checks the number and sends a GET to sms/sendSms. Tapping submit checks the number and code and
 * sends a GET to user/bindMobile. Both requests show a loading dialog and hand responses to
 * listener objects. The text watchers on both fields and MobileCountdownHandler also receive this
 * activity, and the two delete icons clear their fields.
 */
package com.company.hongsheng.main;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.company.hongsheng.main.BaseActivity.AppCompatBaseActivity;
import com.company.hongsheng.fxt.bean.AvailableBean;
import com.company.hongsheng.fxt.util.AppUtils;
import com.company.hongsheng.fxt.util.PrefsUtils;

import java.util.Timer;
import java.util.TimerTask;

public class EditMobileActivity extends AppCompatBaseActivity implements View.OnClickListener {

    @BindView(R.id.use_mobile)
    EditText use_mobile;
    @BindView(R.id.use_code)
    EditText use_code;

    @BindView(R.id.get_code)
    Button get_code;

    @BindView(R.id.submit)
    TextView submit;

    Activity activity;

    Timer timer;
    TimerTask timerTask;
    /**
     * Both fields are static, so their values are shared by every instance of this activity and
     * outlive any one of them.
     */
    static int secondsElapsed = 0;
    static int countdownSeconds = 60;

    /**
     * Filled from the input in onClick and read by requestCode and bindMobile to build their URLs,
     * so onClick must set them before either request is sent.
     */
    String mobile;
    private String code;
    /**
     * Only the bind request's dialog is kept in a field; requestCode's dialog exists only in that
     * method and in its listeners.
     */
    Dialog loadingDialog;

    @BindView(R.id.delet_mobile)
    ImageView delet_mobile;
    @BindView(R.id.delet_code)
    ImageView delet_code;

    AvailableBean availableBean;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    private int step = 1;

    Handler handler = new MobileCountdownHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_mobile);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        activity = this;

        submit.setOnClickListener(this);
        get_code.setOnClickListener(this);
        delet_mobile.setOnClickListener(this);
        delet_code.setOnClickListener(this);

        use_mobile.addTextChangedListener(new MobileTextWatcher(this));
        use_code.addTextChangedListener(new MobileCodeTextWatcher(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_code:
                // The number is read at click time, so the URL uses the text as it stands when the
                // button is pressed.
                mobile = use_mobile.getText().toString();
                // An empty or invalid number stops here and moves focus back to the mobile field.
                if (mobile.equals("")) {
                    use_mobile.requestFocus();
                    Toast.makeText(activity, "手机号不能为空", Toast.LENGTH_SHORT).show();
                } else if (!AppUtils.isMobile(mobile)) {
                    use_mobile.requestFocus();
                    Toast.makeText(activity, "手机号格式不对", Toast.LENGTH_SHORT).show();
                } else {
                    requestCode();
                }
                break;
            case R.id.submit:
                mobile = use_mobile.getText().toString();
                code = use_code.getText().toString();
                if (mobile.equals("")) {
                    use_mobile.requestFocus();
                    Toast.makeText(activity, "手机号不能为空", Toast.LENGTH_SHORT).show();
                } else if (!AppUtils.isMobile(mobile)) {
                    use_mobile.requestFocus();
                    Toast.makeText(activity, "手机号格式不对", Toast.LENGTH_SHORT).show();
                } else if (code.equals("")) {
                    use_code.requestFocus();
                    Toast.makeText(activity, "验证码不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    bindMobile();
                }
                break;
            case R.id.delet_mobile:
                // Clearing goes through setText, so the field's text watcher is notified as well.
                use_mobile.setText("");
                break;
            case R.id.delet_code:
                use_code.setText("");
                break;
        }
    }

    private void requestCode() {
        RequestQueue queue = App.getRequestQueue(this);
        // The number goes into the query string as typed, and verify=2 is a fixed value.
        String url = this.getString(R.string.m_api) + "sms/sendSms?mobile=" + mobile + "&verify=2";
        Dialog loadingDialog = AppUtils.createLoadingDialog(this, "获取验证码，请稍候...");
        loadingDialog.show();
        // The dialog is handed to both listeners, since no field here keeps a reference to it.
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET, url, null,
            new SendCodeListener(this, loadingDialog), new SendCodeErrorListener(this,loadingDialog));
        queue.add(jsObjRequest);
    }


    private void bindMobile() {
        RequestQueue queue = App.getRequestQueue(this);
        // user_id comes from stored preferences, while mobile and code come from the last submit
        // click.
        String url = this.getString(R.string.m_api) + "user/bindMobile?user_id=" + PrefsUtils.get(activity, "user_id")
            + "&mobile=" + mobile + "&code=" + code;
        loadingDialog = AppUtils.createLoadingDialog(this, "手机绑定中，请稍候...");
        loadingDialog.show();
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET, url, null,
            new VerifyCodeListener(this), new VerifyCodeErrorListener(this));
        queue.add(jsObjRequest);
    }
}
