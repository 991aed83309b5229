/*
 * Form for a staff member to publish homework: target classes (one subject only), a title, a body
 * and up to six photos. onCreate requests the staff member's classes (StaffClassListResponseListener
 * fills staffClasses and one unchecked flag per class in classSelected); the class bar opens a
 * dialog where ClassItemClickListener toggles the flags and builds classIds, and
 * HomeworkClassSelectListener writes the chosen names into the bar. Tapping a photo tile asks for
 * the storage permissions (HomeworkPhotoClickListener) and then picks or previews photos; the
 * picker's result becomes photoFiles. The publish action checks the form and runs publishHomework
 * on a worker thread, which uploads each photo and then the homework and reports to
 * HomeworkPublicHandler: 1 gives result 258 and closes the screen, 2 a failure toast.
 */
package com.company.hongsheng.main;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.RequestFuture;
import com.company.hongsheng.main.BaseActivity.AppCompatBaseActivity;
import com.company.hongsheng.fxt.adapter.PhotoAdapter;
import com.company.hongsheng.fxt.adapter.StaffClassAdapter;
import com.company.hongsheng.fxt.bean.StaffClassBean;
import com.company.hongsheng.fxt.network.FormJsonRequest;
import com.company.hongsheng.fxt.util.AppUtils;
import com.company.hongsheng.fxt.util.PrefsUtils;
import com.company.hongsheng.fxt.util.UploadUtils;
import com.company.hongsheng.fxt.view.RecyclerItemClickListener;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;
import rx.Observable;

public class HomeworkPublicActivity extends AppCompatBaseActivity implements View.OnClickListener {

    static String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @BindView(R.id.toolbar) Toolbar mToolbar;

    @BindView(R.id.recycler_view) RecyclerView recyclerView;

    @BindView(R.id.class_name_bar) RelativeLayout class_name_bar;

    @BindView(R.id.class_name) TextView class_name;

    @BindView(R.id.title) EditText title;

    @BindView(R.id.content) EditText content;

    /** The staff member's classes; classSelected holds one flag per class, index-aligned. */
    List<StaffClassBean> staffClasses;

    boolean[] classSelected;

    /** Subject of the checked classes ("" while none is checked). */
    String selectedSubject = "";

    /** real_class_id of each checked class, comma-joined. */
    String classIds = "";

    StaffClassAdapter classAdapter;

    ArrayList<String> selectedPhotos = new ArrayList<String>();

    List<File> photoFiles = new ArrayList<File>();

    PhotoAdapter photoAdapter;

    /** Tapped photo tile; the last tile adds photos while fewer than six are picked. */
    int currentPosition;

    long currentTime;

    Dialog progressDialog;

    HomeworkPublicHandler handler = new HomeworkPublicHandler(this);

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, 1, 0, "发布").setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        return true;
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 1:
                title.setError(null);
                content.setError(null);

                boolean cancel = false;
                View focusView = null;

                if (TextUtils.isEmpty(title.getText().toString())) {
                    title.setError(getString(R.string.error_field_required));
                    focusView = title;
                    cancel = true;
                }

                if (TextUtils.isEmpty(content.getText().toString())) {
                    content.setError(getString(R.string.error_field_required));
                    focusView = content;
                    cancel = true;
                }

                if (cancel) {
                    focusView.requestFocus();
                } else if (TextUtils.isEmpty(class_name.getText().toString())) {
                    Toast.makeText(context, "作业对象还没有选择", Toast.LENGTH_SHORT).show();
                } else {
                    progressDialog = AppUtils.createLoadingDialog(this, "正在提交中，请稍候...");
                    progressDialog.show();
                    new Thread(new HomeworkPublishRunnable(this)).start();
                }
                break;
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_public);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);

        photoAdapter = new PhotoAdapter(this, photoFiles);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(photoAdapter);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new HomeworkPhotoClickListener(this)));

        class_name_bar.setOnClickListener(this);

        loadStaffClasses();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.class_name_bar:
                showClassDialog();
                break;
            default:
                break;
        }
    }

    private void loadStaffClasses() {
        String url = getString(R.string.m_api) + "school_staff_class/getStaffClass";

        Map<String, String> param = new HashMap<String, String>();

        param.put("staff_id", "" + PrefsUtils.getInt(context, "staff_id"));

        param.put("org_id", "" + PrefsUtils.getInt(context, "org_id"));

        String urlParam = AppUtils.buildRequestParams(url, param);

        RequestQueue queue = App.getRequestQueue(context);

        queue.add(new FormJsonRequest(url, urlParam, new StaffClassListResponseListener(this), new HomeworkErrorListener(this)));
    }

    public void showClassDialog() {
        if (staffClasses != null && staffClasses.size() > 0) {
            final AlertDialog dialog = new AlertDialog.Builder(this, R.style.loading_dialog).create();
            dialog.setCancelable(false);
            dialog.setOnKeyListener(new BackKeyDismissListener(this, dialog));
            dialog.show();

            Window window = dialog.getWindow();
            window.setContentView(R.layout.class_dialog);
            ListView classListView = (ListView) window.findViewById(R.id.list);
            TextView confirmButton = (TextView) window.findViewById(R.id.confire);

            classAdapter = new StaffClassAdapter(this, staffClasses);
            classListView.setAdapter(classAdapter);

            classListView.setOnItemClickListener(new ClassItemClickListener(this));
            confirmButton.setOnClickListener(new HomeworkClassSelectListener(this, dialog));
        } else {
            Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker and the preview both answer with the whole list of kept photo paths.
        if (resultCode == RESULT_OK && data != null
                && (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE)) {
            List<String> photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
            selectedPhotos.clear();
            if (photos != null) {
                selectedPhotos.addAll(photos);
            }
            List<File> files = new ArrayList<File>();
            for (String path : selectedPhotos) {
                files.add(new File(path));
            }
            Observable.just(files).subscribe(new HomeworkPhotoSelectCallback(this));
        }
    }

    /**
     * Runs on a worker thread: uploads each photo (upload/uploadImage), then publishes the homework
     * with the uploaded paths (homework/publishHomework), and posts 1 (success) or 2 (failure) to
     * the handler.
     */
    void publishHomework() {
        try {
            StringBuilder images = new StringBuilder();
            for (File file : photoFiles) {
                Map<String, String> param = new HashMap<String, String>();
                param.put("file", UploadUtils.encodeFile(file.getPath()));
                param.put("name", file.getName());
                JSONObject reply = post("upload/uploadImage", param);
                if (reply.getInt("error") != 0) {
                    handler.sendEmptyMessage(2);
                    return;
                }
                images.append(images.length() > 0 ? "," : "").append(reply.getJSONObject("data").getString("url"));
            }

            // The checked classes share one subject, so the first checked one gives its id.
            int subjectId = 0;
            for (int i = 0; i < classSelected.length; i++) {
                if (classSelected[i]) {
                    subjectId = staffClasses.get(i).getSubject_id();
                    break;
                }
            }

            Map<String, String> param = new HashMap<String, String>();
            param.put("staff_id", "" + PrefsUtils.getInt(context, "staff_id"));
            param.put("class_ids", classIds);
            param.put("subject_id", "" + subjectId);
            param.put("title", title.getText().toString());
            param.put("content", content.getText().toString());
            param.put("images", images.toString());
            JSONObject reply = post("homework/publishHomework", param);
            handler.sendEmptyMessage(reply.getInt("error") == 0 ? 1 : 2);
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendEmptyMessage(2);
        }
    }

    /** One blocking POST of the worker thread: Volley's RequestFuture waits for the reply. */
    private JSONObject post(String path, Map<String, String> param) throws Exception {
        String url = getString(R.string.m_api) + path;
        RequestFuture<JSONObject> future = RequestFuture.newFuture();
        RequestQueue queue = App.getRequestQueue(context);
        queue.add(new FormJsonRequest(url, AppUtils.buildRequestParams(url, param), future, future));
        return future.get(30, TimeUnit.SECONDS);
    }
}
