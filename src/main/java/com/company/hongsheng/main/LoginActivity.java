/*
 * Login form that is prefilled from saved preferences and sends the login name with a password
 * hash to user/login while a loading dialog shows. Each request passes its result to a listener
 * object built with this activity. The load methods fetch a user's school list and class lists.
 * enterStaffHome and enterStudentHome read userInfo, schoolList and one class list, so those
 * fields must be set first; the enter methods then save the session to preferences, dismiss the
 * dialog and open MainActivity. loginToChat signs into the chat client with the user id and the
 * same hash.
 */
package com.company.hongsheng.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.RequestQueue;
import com.company.hongsheng.main.BaseActivity.AppCompatBaseActivity;
import com.company.hongsheng.fxt.database.DatabaseManager;
import com.company.hongsheng.fxt.bean.SchoolListBean;
import com.company.hongsheng.fxt.bean.StaffClassBean;
import com.company.hongsheng.fxt.bean.StudentClassBean;
import com.company.hongsheng.fxt.bean.UserInfoBean;
import com.company.hongsheng.fxt.network.FormJsonRequest;
import com.company.hongsheng.fxt.util.AppUtils;
import com.company.hongsheng.fxt.util.PasswordHasher;
import com.company.hongsheng.fxt.util.PrefsUtils;
import com.hyphenate.chat.EMClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A login screen that offers login via mobile/password.
 */
public class LoginActivity extends AppCompatBaseActivity implements View.OnClickListener {
    /**
     * Created in login(); null until the first attempt, which is why the enter methods check it
     * before dismissing.
     */
    Dialog progressDialog;
    Activity activity;

    // UI references.
    @BindView(R.id.username)
    EditText mUsernameView;
    @BindView(R.id.password)
    EditText mPasswordView;
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.password_forget)
    TextView password_forget;
    @BindView(R.id.delet_username)
    ImageView delet_username;
    @BindView(R.id.delet_password)
    ImageView delet_password;
    /**
     * Filled from outside these methods; the enter methods read these fields directly and use only
     * element 0 of each list.
     */
    UserInfoBean userInfo;
    List<StudentClassBean> studentClassList;
    List<StaffClassBean> staffClassList;
    List<SchoolListBean> schoolList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        activity = this;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LoginActivity.this.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.blue));
        }
        // Set up the login form.
        mUsernameView.setText(PrefsUtils.getString(activity, "login_name", ""));
        // The field receives the saved hash, not typed text; passwordHash() relies on this to
        // avoid hashing the hash again.
        mPasswordView.setText(PrefsUtils.getString(activity, "login_password", ""));
        // The clear icons are made visible here only for prefilled values.
        if (!mUsernameView.getText().toString().isEmpty()) {
            delet_username.setVisibility(View.VISIBLE);
        }
        if (!mPasswordView.getText().toString().isEmpty()) {
            delet_password.setVisibility(View.VISIBLE);
        }
        login.setOnClickListener(this);
        password_forget.setOnClickListener(this);
        delet_username.setOnClickListener(this);
        delet_password.setOnClickListener(this);
        mUsernameView.addTextChangedListener(new UsernameTextWatcher(this));
        mPasswordView.addTextChangedListener(new LoginPasswordTextWatcher(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login:
                attemptLogin();
                break;
            case R.id.password_forget:
                Intent intent = new Intent(activity, EditPasswordActivity.class);
                intent.putExtra("title", "忘记密码");
                // Launched with request code 10, but onActivityResult switches on the result code.
                activity.startActivityForResult(intent, 10);
                break;
            case R.id.delet_username:
                mUsernameView.setText("");
                break;
            case R.id.delet_password:
                mPasswordView.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * Attempts to sign in with the account specified by the login form.
     * If the username is missing, the error is presented and no actual
     * login attempt is made.
     */
    private void attemptLogin() {
        // Earlier errors are cleared so that only the current attempt's error is shown.
        mUsernameView.setError(null);
        mPasswordView.setError(null);
        String username = mUsernameView.getText().toString();
        boolean cancel = false;
        View focusView = null;
        // Only the username is checked; an empty password still goes through and is hashed.
        if (TextUtils.isEmpty(username)) {
            mUsernameView.setError(getString(R.string.error_field_required));
            focusView = mUsernameView;
            cancel = true;
        }
        if (cancel) {
            focusView.requestFocus();
        } else {
            login(username, passwordHash());
        }
    }

    /** The typed password's hash, or the saved hash while the field still holds it. */
    private String passwordHash() {
        String password = mPasswordView.getText().toString();
        String saved = PrefsUtils.getString(activity, "login_password", "");
        // Example: the field was prefilled with the saved hash, so that hash is returned
        // unchanged. If the user types a new password, it differs from the saved value and is
        // hashed. With nothing saved, the typed text is always hashed.
        return !saved.isEmpty() && password.equals(saved) ? saved : PasswordHasher.hash(password);
    }

    private void login(final String loginname, final String password) {
        RequestQueue requestQueue = App.getRequestQueue(this);
        String url = getString(R.string.m_api) + "user/login";
        // The dialog is stored in the field so that either enter method can dismiss it later.
        progressDialog = AppUtils.createLoadingDialog(this, "正在登录中，请稍候...");
        progressDialog.show();
        Map map = new HashMap<>();
        map.put("loginname", loginname);
        map.put("password", password);
        String params = AppUtils.buildRequestParams(url, map);
        System.out.println("response=" + url);
        FormJsonRequest jr = new FormJsonRequest(url, params, new UserInfoResponseListener(this), new LoginNetworkErrorListener(this));
        requestQueue.add(jr);
    }

    final void loadSchoolList(final int user_id) {
        String url = getString(R.string.m_api) + "user/getSchollListByUserid";
        Map map = new HashMap<>();
        // Ids are sent as strings, e.g. user id 42 becomes "42".
        map.put("user_id", "" + user_id);
        String params = AppUtils.buildRequestParams(url, map);
        System.out.println("response=" + url);
        RequestQueue requestQueue = App.getRequestQueue(activity);
        FormJsonRequest jr = new FormJsonRequest(url, params, new LoginSchoolListListener(this), new LoginErrorListener(this));
        requestQueue.add(jr);
    }

    /**
     * 获取学生班级信息
     */
    final void loadStudentClasses(final int student_id, final int org_id) {
        String url = getString(R.string.m_api) + "school_student_class/getStudentClass";
        Map map = new HashMap<>();
        map.put("student_id", "" + student_id);
        map.put("org_id", "" + org_id);
        String params = AppUtils.buildRequestParams(url, map);
        System.out.println("response=" + url);
        RequestQueue requestQueue = App.getRequestQueue(activity);
        FormJsonRequest jr = new FormJsonRequest(url, params, new StudentClassResponseListener(this), new LoginErrorListener(this));
        requestQueue.add(jr);
    }

    final void loadStaffClasses(final int staff_id, final int org_id) {
        String url = getString(R.string.m_api) + "school_staff_class/getStaffClass";
        Map map = new HashMap<>();
        map.put("staff_id", "" + staff_id);
        map.put("org_id", "" + org_id);
        String params = AppUtils.buildRequestParams(url, map);
        System.out.println("response=" + url);
        RequestQueue requestQueue = App.getRequestQueue(activity);
        FormJsonRequest jr = new FormJsonRequest(url, params, new StaffClassResponseListener(this), new LoginErrorListener(this));
        requestQueue.add(jr);
    }

    /**
     * 启动工作线程
     */
    final void startWorkerThread() {
        // The contacts sync runs on a new plain thread, off the main thread.
        new Thread(new ContactsSyncRunnable(LoginActivity.this)).start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            // This result must carry "mobile" and "password" extras. Those values fill the form,
            // and attemptLogin then hashes the password because it differs from the saved hash.
            case 0x102:
                if (data != null) {
                    mUsernameView.setText(data.getStringExtra("mobile"));
                    mPasswordView.setText(data.getStringExtra("password"));
                    attemptLogin();
                }
                break;
            default:
                break;
        }
    }

    public void enterStaffHome() {
        //保存当前用户的登录状态
        PrefsUtils.put(this.activity, "state", "true");
        //保存当前用户的登录信息
        PrefsUtils.put(this.activity, "login_name", mUsernameView.getText().toString());
        // Recomputed from the field at save time, so the stored value is the same hash that was
        // sent; LeadActivity.autoLogin later sends it unchanged.
        PrefsUtils.put(this.activity, "login_password", passwordHash());
        //保存当前用户登录类型
        PrefsUtils.put(this.activity, "type", schoolList.get(0).getType());
        //保存当前用户的机构角色信息
        PrefsUtils.put(this.activity, "staff_id", schoolList.get(0).getStaff_id());
        PrefsUtils.put(this.activity, "staff_num", schoolList.get(0).getStaff_num());
        PrefsUtils.put(this.activity, "school_type", schoolList.get(0).getSchool_type());
        PrefsUtils.put(this.activity, "org_id", schoolList.get(0).getOrg_id());
        PrefsUtils.put(this.activity, "org_name", schoolList.get(0).getOrg_name());
        PrefsUtils.put(this.activity, "school_num", schoolList.size());
        //保存当前用户登录信息
        PrefsUtils.put(this.activity, "user_id", userInfo.getUser_id());
        PrefsUtils.put(this.activity, "is_verif", userInfo.getIs_verify());
        PrefsUtils.put(this.activity, "user_name", userInfo.getUser_name());
        PrefsUtils.put(this.activity, "idcard", userInfo.getIdcard());
        PrefsUtils.put(this.activity, "mail", userInfo.getMail());
        PrefsUtils.put(this.activity, "mobile", userInfo.getMobile());
        PrefsUtils.put(this.activity, "headimg_url", userInfo.getHeadimg_url());
        PrefsUtils.put(this.activity, "realname", userInfo.getRealname());
        PrefsUtils.put(this.activity, "nickname", userInfo.getNickname());
        PrefsUtils.put(this.activity, "birthday", userInfo.getBirthday());
        PrefsUtils.put(this.activity, "gender", userInfo.getGender());
        PrefsUtils.put(this.activity, "address", userInfo.getAddress());
        //保存当前用户班级信息并进入主页
        PrefsUtils.put(this.activity, "stf_cls_id", staffClassList.get(0).getStf_cls_id());
        PrefsUtils.put(this.activity, "real_class_name", staffClassList.get(0).getReal_class_name());
        PrefsUtils.put(this.activity, "real_class_id", staffClassList.get(0).getReal_class_id());
        // The dialog is dismissed only after every preference is written, just before leaving.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        Intent intent = new Intent(this.activity, MainActivity.class);
        // The extras are formed by concatenation: staff id 7 gives alias "staff_id7", and type 2
        // gives tag "type2".
        intent.putExtra("alias", "staff_id" + schoolList.get(0).getStaff_id());
        intent.putExtra("tag", "type" + schoolList.get(0).getType());
        startActivity(intent);
        finish();
    }

    /**
     * Same as enterStaffHome, but it saves student keys, the "stu_cls_id" key from
     * studentClassList, and a tag that also carries the organisation.
     */
    public void enterStudentHome() {
        //保存当前用户的登录状态
        PrefsUtils.put(this.activity, "state", "true");
        //保存当前用户的登录信息
        PrefsUtils.put(this.activity, "login_name", mUsernameView.getText().toString());
        PrefsUtils.put(this.activity, "login_password", passwordHash());
        //保存当前用户登录类型
        PrefsUtils.put(this.activity, "type", schoolList.get(0).getType());
        //保存当前用户的机构角色信息
        PrefsUtils.put(this.activity, "student_id", schoolList.get(0).getStudent_id());
        PrefsUtils.put(this.activity, "student_num", schoolList.get(0).getStudent_num());
        PrefsUtils.put(this.activity, "school_type", schoolList.get(0).getSchool_type());
        PrefsUtils.put(this.activity, "org_id", schoolList.get(0).getOrg_id());
        PrefsUtils.put(this.activity, "org_name", schoolList.get(0).getOrg_name());
        PrefsUtils.put(this.activity, "school_num", schoolList.size());
        //保存当前用户登录信息
        PrefsUtils.put(this.activity, "user_id", userInfo.getUser_id());
        PrefsUtils.put(this.activity, "is_verif", userInfo.getIs_verify());
        PrefsUtils.put(this.activity, "user_name", userInfo.getUser_name());
        PrefsUtils.put(this.activity, "idcard", userInfo.getIdcard());
        PrefsUtils.put(this.activity, "mail", userInfo.getMail());
        PrefsUtils.put(this.activity, "mobile", userInfo.getMobile());
        PrefsUtils.put(this.activity, "headimg_url", userInfo.getHeadimg_url());
        PrefsUtils.put(this.activity, "realname", userInfo.getRealname());
        PrefsUtils.put(this.activity, "nickname", userInfo.getNickname());
        PrefsUtils.put(this.activity, "birthday", userInfo.getBirthday());
        PrefsUtils.put(this.activity, "gender", userInfo.getGender());
        PrefsUtils.put(this.activity, "address", userInfo.getAddress());
        //保存当前用户班级信息并进入主页
        PrefsUtils.put(this.activity, "stu_cls_id", studentClassList.get(0).getStu_cls_id());
        PrefsUtils.put(this.activity, "real_class_name", studentClassList.get(0).getReal_class_name());
        PrefsUtils.put(this.activity, "real_class_id", studentClassList.get(0).getReal_class_id());
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        Intent intent = new Intent(this.activity, MainActivity.class);
        intent.putExtra("alias", "student_id" + schoolList.get(0).getStudent_id());
        // For example, type 2 and org id 5 give the tag "type2,org_id5".
        intent.putExtra("tag", "type" + schoolList.get(0).getType() + ",org_id" + schoolList.get(0).getOrg_id());
        startActivity(intent);
        finish();
    }

    public void loginToChat() {
        // The local database is cleared before the new current user is set, so rows from an
        // earlier account are gone first.
        DatabaseManager.getInstance().clear();
        AppState.getInstance().setCurrentUser("" + userInfo.getUser_id());
        // The chat login uses the user id as the username and the password hash, and reports
        // through HuanXinLoginCallback.
        EMClient.getInstance().login("" + userInfo.getUser_id(), passwordHash(), new HuanXinLoginCallback(this));
    }
}
