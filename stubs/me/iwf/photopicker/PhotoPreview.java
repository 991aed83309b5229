/*
 * Stand-in for PhotoPicker's PhotoPreview (me.iwf.photopicker, not served by any Maven registry),
 * with the calls the app makes: builder().setPhotos(paths).setCurrentItem(i).start(activity) shows
 * the given photos in PhotoPickerActivity, all ticked and scrolled to item i, for REQUEST_CODE;
 * unticking removes a photo, and "完成" answers RESULT_OK with the kept paths under
 * PhotoPicker.KEY_SELECTED_PHOTOS.
 */
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

public class PhotoPreview {
    public static final int REQUEST_CODE = 666;

    static final String EXTRA_PHOTOS = "photos";
    static final String EXTRA_CURRENT_ITEM = "current_item";

    public static PhotoPreviewBuilder builder() {
        return new PhotoPreviewBuilder();
    }

    public static class PhotoPreviewBuilder {
        private final Bundle options = new Bundle();

        public PhotoPreviewBuilder setPhotos(ArrayList<String> photoPaths) {
            options.putStringArrayList(EXTRA_PHOTOS, photoPaths);
            return this;
        }

        public PhotoPreviewBuilder setCurrentItem(int currentItem) {
            options.putInt(EXTRA_CURRENT_ITEM, currentItem);
            return this;
        }

        public void start(Activity activity) {
            Intent intent = new Intent(activity, PhotoPickerActivity.class);
            intent.putExtras(options);
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
