/*
 * Stand-in for PhotoPicker's picker screen (me.iwf.photopicker, not served by any Maven registry),
 * started by PhotoPicker and PhotoPreview. As a picker it lists the image files of the device's
 * pictures folder (Environment.DIRECTORY_PICTURES and its subfolders, newest first) in a grid of
 * the asked column count; a tap ticks or unticks a photo, up to the photo count, and "完成" answers
 * RESULT_OK with the ticked paths (in the order they were ticked, those passed to setSelected
 * first) under PhotoPicker.KEY_SELECTED_PHOTOS. As a preview it lists the given photos instead,
 * all ticked. Back answers RESULT_CANCELED. Layouts: photo_picker_activity, photo_picker_item.
 */
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.company.hongsheng.main.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

public class PhotoPickerActivity extends Activity {
    private final ArrayList<File> photos = new ArrayList<File>();
    private final ArrayList<String> selected = new ArrayList<String>();
    private int maxCount;
    private boolean preview;
    private int thumbSize;
    private PhotoGridAdapter adapter;
    private Button doneButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_picker_activity);
        GridView grid = (GridView) findViewById(R.id.photo_picker_grid);
        doneButton = (Button) findViewById(R.id.photo_picker_done);

        Intent intent = getIntent();
        ArrayList<String> previewPhotos = intent.getStringArrayListExtra(PhotoPreview.EXTRA_PHOTOS);
        preview = previewPhotos != null;
        // As a preview, this screen keeps the picker's grid with every photo ticked. The library's
        // PhotoPreview instead opens its own full-screen pager that shows one photo at a time.
        if (preview) {
            setTitle("预览");
            for (String path : previewPhotos) {
                photos.add(new File(path));
            }
            selected.addAll(previewPhotos);
            maxCount = previewPhotos.size();
        } else {
            setTitle("选择图片");
            maxCount = intent.getIntExtra(PhotoPicker.EXTRA_MAX_COUNT, 9);
            ArrayList<String> original = intent.getStringArrayListExtra(PhotoPicker.EXTRA_ORIGINAL_PHOTOS);
            if (original != null) {
                selected.addAll(original);
            }
            // Walks the public pictures folder on disk and sorts the files by modification time.
            // The library's picker instead reads images from the MediaStore and lets the user
            // switch between photo folders.
            listImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
            Collections.sort(photos, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    return Long.compare(b.lastModified(), a.lastModified());
                }
            });
        }

        int columns = intent.getIntExtra(PhotoPicker.EXTRA_GRID_COLUMN, 3);
        thumbSize = getResources().getDisplayMetrics().widthPixels / columns;
        grid.setNumColumns(columns);
        grid.setEmptyView(findViewById(R.id.photo_picker_empty));
        adapter = new PhotoGridAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toggle(photos.get(position).getPath());
            }
        });
        grid.setSelection(intent.getIntExtra(PhotoPreview.EXTRA_CURRENT_ITEM, 0));

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, new ArrayList<String>(selected));
                setResult(RESULT_OK, data);
                finish();
            }
        });
        updateDoneButton();
    }

    private void toggle(String path) {
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() >= maxCount) {
            Toast.makeText(this, "最多只能选择" + maxCount + "张", Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(path);
        }
        adapter.notifyDataSetChanged();
        updateDoneButton();
    }

    private void updateDoneButton() {
        doneButton.setText("完成(" + selected.size() + "/" + maxCount + ")");
        // A preview may give back an empty list (every photo removed); a pick needs one photo.
        doneButton.setEnabled(preview || !selected.isEmpty());
    }

    private void listImages(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.US);
            if (file.isDirectory()) {
                listImages(file);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".gif") || name.endsWith(".webp") || name.endsWith(".bmp")) {
                photos.add(file);
            }
        }
    }

    /** Decodes the file scaled down by a power of two to about the cell's size. */
    private Bitmap loadThumbnail(String path) {
        // Decodes each thumbnail here with BitmapFactory every time a cell is shown, whereas the
        // library loads its grid images through Glide.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= thumbSize
                && options.outHeight / (options.inSampleSize * 2) >= thumbSize) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    private class PhotoGridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public Object getItem(int position) {
            return photos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.photo_picker_item, parent, false);
            }
            String path = photos.get(position).getPath();
            ((ImageView) convertView.findViewById(R.id.photo_picker_image)).setImageBitmap(loadThumbnail(path));
            ((CheckBox) convertView.findViewById(R.id.photo_picker_check)).setChecked(selected.contains(path));
            return convertView;
        }
    }
}
