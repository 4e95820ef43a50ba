/*
 * Pages through an image list received in the intent and lets the user remove images one at a
 * time. mCurrentPosition is the shared cursor: it is set from the intent, moved by page changes
 * and deletes, and read by updateTitle and deleteCurrent. Both the back button and a delete that
 * empties the list go through the overridden finish, so the caller gets the edited list.
 */
package com.galbeza.imagepicker.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galbeza.imagepicker.ImagePicker;
import com.galbeza.imagepicker.bean.ImageItem;
import com.ts.R;

import java.util.ArrayList;

/**
 * Pages through "extra_image_items", starting at "selected_image_position". "删除" drops the
 * shown image from the list; leaving the screen, by any way, returns result code 1005 with the
 * remaining list in "extra_image_items".
 */
public class ImagePreviewDelActivity extends AppCompatActivity implements View.OnClickListener {

    public static final int RESULT_CODE_BACK = 1005;
    public static final String EXTRA_IMAGE_ITEMS = "extra_image_items";
    public static final String EXTRA_SELECTED_IMAGE_POSITION = "selected_image_position";

    private ArrayList<ImageItem> mImageItems;
    private int mCurrentPosition;
    private ViewPager mViewPager;
    private PreviewAdapter mAdapter;
    private TextView mTitleCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview_del);
        // Unchecked cast; a missing extra becomes an empty list, so the adapter and title never
        // see null.
        mImageItems = (ArrayList<ImageItem>) getIntent().getSerializableExtra(EXTRA_IMAGE_ITEMS);
        if (mImageItems == null) mImageItems = new ArrayList<>();
        // Defaults to the first page when the extra is absent.
        mCurrentPosition = getIntent().getIntExtra(EXTRA_SELECTED_IMAGE_POSITION, 0);

        findViewById(R.id.ipBack).setOnClickListener(this);
        findViewById(R.id.ipDelete).setOnClickListener(this);
        mTitleCount = findViewById(R.id.ipTitle);
        mViewPager = findViewById(R.id.ipPager);
        mAdapter = new PreviewAdapter();
        mViewPager.setAdapter(mAdapter);
        // false skips the scroll animation, so the screen opens on that page.
        mViewPager.setCurrentItem(mCurrentPosition, false);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentPosition = position;
                updateTitle();
            }
        });
        // Example: position 2 in a list of 5 shows 3/5.
        updateTitle();
    }

    private void updateTitle() {
        mTitleCount.setText((mCurrentPosition + 1) + "/" + mImageItems.size());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ipBack) {
            finish();
        } else if (v.getId() == R.id.ipDelete) {
            deleteCurrent();
        }
    }

    private void deleteCurrent() {
        // Nothing to delete; remove on an empty list would throw.
        if (mImageItems.isEmpty()) return;
        mImageItems.remove(mCurrentPosition);
        // Removing the only image leaves nothing to show, so the screen closes and returns the
        // empty list.
        if (mImageItems.isEmpty()) {
            finish();
            return;
        }
        // Example: with 4 images at position 3, removal leaves 3 and the position moves back to 2;
        // elsewhere the next image slides into the same index.
        if (mCurrentPosition >= mImageItems.size()) mCurrentPosition = mImageItems.size() - 1;
        // getItemPosition returns POSITION_NONE, so every page, including the stale one, is
        // rebuilt.
        mAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(mCurrentPosition, false);
        updateTitle();
    }

    @Override
    public void finish() {
        // Overriding finish means system back, which calls finish by default, also returns the
        // current list.
        Intent data = new Intent();
        data.putExtra(EXTRA_IMAGE_ITEMS, mImageItems);
        setResult(RESULT_CODE_BACK, data);
        super.finish();
    }

    private class PreviewAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImageItems.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new ImageView per page, returned as the page key, so isViewFromObject can compare
            // by identity and destroyItem can remove it.
            ImageView imageView = new ImageView(ImagePreviewDelActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImagePicker.getInstance().getImageLoader().displayImage(ImagePreviewDelActivity.this,
                    mImageItems.get(position).path, imageView, 0, 0);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /** Makes notifyDataSetChanged rebuild every page after a delete. */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
