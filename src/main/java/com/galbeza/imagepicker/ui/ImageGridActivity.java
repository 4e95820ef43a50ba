/*
 * Loads every external MediaStore image into a list once in onCreate, shows the list in a grid,
 * and keeps the user's picks in a list owned by this screen. onItemClick either returns the tapped
 * image at once or toggles it within the select limit, then refreshes the done label and the grid.
 * The done button and single-tap mode both end in returnSelected, which sets the result and
 * finishes.
 */
package com.galbeza.imagepicker.ui;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galbeza.imagepicker.ImagePicker;
import com.galbeza.imagepicker.bean.ImageItem;
import com.galbeza.imagepicker.view.SuperCheckBox;
import com.ts.R;

import java.util.ArrayList;

/**
 * Grid of the device's pictures (MediaStore), newest first. In multi mode taps tick up to the
 * picker's select limit and "完成" returns them; otherwise the first tap returns that one. The
 * result code is 1004 with the ticked items in "extra_result_items".
 */
public class ImageGridActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Sent as the result code instead of RESULT_OK, so the caller has to check for this value.
     */
    public static final int RESULT_CODE_ITEMS = 1004;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";

    private ImagePicker imagePicker;
    private ArrayList<ImageItem> images = new ArrayList<>();
    /**
     * Holds the same ImageItem objects as images, and ImageItem does not override equals, so
     * contains and remove match by reference.
     */
    private ArrayList<ImageItem> selectedImages = new ArrayList<>();
    private GridAdapter adapter;
    private TextView tvDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_grid);
        imagePicker = ImagePicker.getInstance();
        findViewById(R.id.ipBack).setOnClickListener(this);
        tvDone = findViewById(R.id.ipDone);
        tvDone.setOnClickListener(this);
        // The done button is only shown when several images can be ticked; in single mode a tap
        // returns directly.
        tvDone.setVisibility(imagePicker.isMultiMode() ? View.VISIBLE : View.GONE);
        // Runs before the adapter is attached so the first layout already has every row; the query
        // runs on the main thread.
        loadImages();
        GridView gridView = findViewById(R.id.ipGrid);
        adapter = new GridAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        // Sets the starting label, e.g. 完成(0/9) with the default limit of 9.
        updateDone();
    }

    private void loadImages() {
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
        // A null selection takes all images; DATE_ADDED DESC puts the newest first.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) return;
        while (cursor.moveToNext()) {
            ImageItem item = new ImageItem();
            // Columns are read by their place in projection: 1 is DATA (the file path), 2 is
            // DISPLAY_NAME; _ID at 0 is not copied, so item.id stays null.
            item.path = cursor.getString(1);
            item.name = cursor.getString(2);
            images.add(item);
        }
        cursor.close();
    }

    private void updateDone() {
        tvDone.setText("完成(" + selectedImages.size() + "/" + imagePicker.getSelectLimit() + ")");
    }

    private void returnSelected() {
        Intent data = new Intent();
        // An ArrayList of Serializable ImageItems, so the list goes into the extra as a
        // Serializable.
        data.putExtra(EXTRA_RESULT_ITEMS, selectedImages);
        setResult(RESULT_CODE_ITEMS, data);
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ipBack) {
            finish();
        } else if (v.getId() == R.id.ipDone) {
            returnSelected();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ImageItem item = images.get(position);
        // Single mode: the tapped image alone is the result.
        if (!imagePicker.isMultiMode()) {
            selectedImages.add(item);
            returnSelected();
            return;
        }
        // A second tap on a ticked image unticks it, even when the limit is reached.
        if (selectedImages.contains(item)) {
            selectedImages.remove(item);
        } else if (selectedImages.size() >= imagePicker.getSelectLimit()) {
            Toast.makeText(this, "最多选择" + imagePicker.getSelectLimit() + "张图片", Toast.LENGTH_SHORT).show();
        } else {
            selectedImages.add(item);
        }
        updateDone();
        // Redraws the visible cells so each checkbox follows selectedImages.
        adapter.notifyDataSetChanged();
    }

    private class GridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public ImageItem getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reused cells are fully reset below, so nothing from their previous image remains.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_image_grid, parent, false);
            }
            ImageItem item = images.get(position);
            ImageView ivImage = convertView.findViewById(R.id.ipImage);
            SuperCheckBox cbCheck = convertView.findViewById(R.id.ipCheck);
            // 0, 0 leaves the size to the ImageView, as the loader's contract allows.
            imagePicker.getImageLoader().displayImage(ImageGridActivity.this, item.path, ivImage, 0, 0);
            cbCheck.setVisibility(imagePicker.isMultiMode() ? View.VISIBLE : View.GONE);
            // Tick state comes from selectedImages, not item.checked, so ticks are never stored on
            // the items.
            cbCheck.setChecked(selectedImages.contains(item));
            return convertView;
        }
    }
}
