/*
 * Stand-in for PhotoPicker (me.iwf.photopicker, not served by any Maven registry), with the calls
 * the app makes: builder().setPhotoCount(..).setGridColumnCount(..).setShowCamera(..)
 * .setSelected(..).start(activity) opens PhotoPickerActivity for REQUEST_CODE, which answers
 * RESULT_OK with the picked paths under KEY_SELECTED_PHOTOS. The stand-in has no camera cell
 * (the camera is a device service left out here): setShowCamera is accepted and passed on only.
 */
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

public class PhotoPicker {
    public static final int REQUEST_CODE = 233;
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";

    static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    static final String EXTRA_GRID_COLUMN = "column";
    static final String EXTRA_SHOW_CAMERA = "SHOW_CAMERA";
    static final String EXTRA_ORIGINAL_PHOTOS = "ORIGINAL_PHOTOS";

    public static PhotoPickerBuilder builder() {
        return new PhotoPickerBuilder();
    }

    public static class PhotoPickerBuilder {
        private final Bundle options = new Bundle();

        public PhotoPickerBuilder setPhotoCount(int photoCount) {
            options.putInt(EXTRA_MAX_COUNT, photoCount);
            return this;
        }

        public PhotoPickerBuilder setGridColumnCount(int columnCount) {
            options.putInt(EXTRA_GRID_COLUMN, columnCount);
            return this;
        }

        public PhotoPickerBuilder setShowCamera(boolean showCamera) {
            options.putBoolean(EXTRA_SHOW_CAMERA, showCamera);
            return this;
        }

        /** Paths already picked: they start ticked and count against the photo count. */
        public PhotoPickerBuilder setSelected(ArrayList<String> photos) {
            options.putStringArrayList(EXTRA_ORIGINAL_PHOTOS, photos);
            return this;
        }

        public void start(Activity activity) {
            Intent intent = new Intent(activity, PhotoPickerActivity.class);
            intent.putExtras(options);
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
