package com.company.hongsheng.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;

import com.company.hongsheng.fxt.util.PasswordHasher;
import com.company.hongsheng.fxt.util.PrefsUtils;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import me.iwf.photopicker.PhotoPickerActivity;

/** Shared by the screen tests: waiting on replies, a session as LoginActivity leaves it, the photo picker. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Runs the main looper until the condition holds (Volley and the IM stand-in answer there). */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Puts count PNG files in the pictures folder, opens the picker screen the app just started,
     * taps count cells and 完成, and hands the picker's answer back to the app.
     */
    public static void pickPhotos(Activity app, int count) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        for (int i = 0; i < count; i++) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, "photo" + i + ".png"))) {
                Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        Intent started = shadowOf(app).getNextStartedActivity();
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, started).setup().get();
        GridView grid = picker.findViewById(R.id.photo_picker_grid);
        for (int i = 0; i < count; i++) {
            grid.performItemClick(grid.getChildAt(i), i, i);
        }
        picker.findViewById(R.id.photo_picker_done).performClick();
        shadowOf(app).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The prefs LoginActivity writes for the seed's staff member wangli (class 三年级1班). */
    public static void staffSession(Context context) {
        common(context, "wangli", 10001, 1);
        PrefsUtils.put(context, "staff_id", 1);
        PrefsUtils.put(context, "staff_num", "1001");
        PrefsUtils.put(context, "stf_cls_id", 1);
        PrefsUtils.put(context, "realname", "王丽");
    }

    /** The prefs LoginActivity writes for the seed's student liming (class 三年级1班). */
    public static void studentSession(Context context) {
        common(context, "liming", 10002, 2);
        PrefsUtils.put(context, "student_id", 1);
        PrefsUtils.put(context, "student_num", "2016001");
        PrefsUtils.put(context, "stu_cls_id", 1);
        PrefsUtils.put(context, "realname", "李明");
    }

    private static void common(Context context, String name, int userId, int type) {
        PrefsUtils.put(context, "state", "true");
        PrefsUtils.put(context, "login_name", name);
        PrefsUtils.put(context, "login_password", PasswordHasher.hash("123456"));
        PrefsUtils.put(context, "type", type);
        PrefsUtils.put(context, "school_type", 1);
        PrefsUtils.put(context, "org_id", 1);
        PrefsUtils.put(context, "org_name", "第一实验小学");
        PrefsUtils.put(context, "school_num", 1);
        PrefsUtils.put(context, "user_id", userId);
        PrefsUtils.put(context, "is_verif", 1);
        PrefsUtils.put(context, "user_name", name);
        PrefsUtils.put(context, "mobile", type == 1 ? "13800000001" : "13800000002");
        PrefsUtils.put(context, "headimg_url", "static/headimg/" + userId + ".png");
        PrefsUtils.put(context, "real_class_name", "三年级1班");
        PrefsUtils.put(context, "real_class_id", 101);
    }
}
