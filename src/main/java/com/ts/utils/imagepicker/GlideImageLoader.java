/*
 * Implements both the picker library's image-loader callbacks and the nine-grid view's callback by
 * building Glide requests through the generated GlideApp entry point and pushing the result into
 * the given ImageView. Each display method picks a model (a path or URL string, a drawable
 * resource id, or PNG bytes), may force bitmap decoding and centre cropping, sets placeholder and
 * error drawables, and caches both source and transformed data on disk. The width and height
 * arguments are never read, so sizing comes from the target view. The two cache hooks do nothing.
 */
package com.ts.utils.imagepicker;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.module.AppGlideModule;
import com.galbeza.imagepicker.loader.ImageLoader;
import com.lzy.ninegrid.NineGridView;
import com.ts.R;
import com.ts.utils.BitmapUtil;

import java.io.ByteArrayOutputStream;

/**
 * 使用glide 实现图片加载功能
 */
public class GlideImageLoader extends AppGlideModule implements ImageLoader, NineGridView.ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // Unlike the other methods this one does not call asBitmap, so the request stays a
        // Drawable request, and no crop transformation is applied.
        GlideApp.with(activity)
                .load(path)
                .error(R.drawable.bg_default)
                .placeholder(R.drawable.bg_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /*加载网络图片*/
    @Override
    public void displayInternetImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // Decodes to a Bitmap and centre-crops it to fill the view's bounds; the shared default
        // drawable shows while loading and on failure.
        GlideApp.with(activity)
                .asBitmap()
                .load(path)
                .centerCrop()
                .error(R.drawable.bg_default)
                .placeholder(R.drawable.bg_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }


    /*加载网络图片：图片加载出错or为加载完成，显示默认图片*/
    @Override
    public void displayInternetImage(Activity activity, String path, int resId, ImageView imageView, int width, int height) {
        // Same as the overload above, except that the caller's resource id replaces the default
        // drawable as both placeholder and error image.
        GlideApp.with(activity)
                .asBitmap()
                .load(path)
                .centerCrop()
                .error(resId)
                .placeholder(resId)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /*加载网络图片 ：无头像拉伸*/
    @Override
    public void displayInternetImageWithoutCenterCrop(Activity activity, String path, int resId, ImageView imageView, int width, int height) {
        // Without centerCrop, the bitmap is placed according to the ImageView's own scale type
        // rather than cropped to fill it.
        GlideApp.with(activity)
                .asBitmap()
                .load(path)
                .error(resId)
                .placeholder(resId)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /*加载本地图片*/
    @Override
    public void displayLocalImage(Activity activity, int resId, ImageView imageView, int width, int height) {
        // The model here is a drawable resource id rather than a path, but the same crop,
        // fallbacks and disk cache strategy are kept.
        GlideApp.with(activity)
                .asBitmap()
                .load(resId)
                .centerCrop()
                .error(R.drawable.bg_default)
                .placeholder(R.drawable.bg_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    @Override
    public void displayBitmapImage(Activity activity, String base64Image, ImageView imageView, int width, int height) {
        // Decodes the Base64 text into a Bitmap, then re-encodes it as PNG (lossless, so the
        // quality value of 100 has no effect) so that Glide can load it as a byte array.
        Bitmap bitmap = BitmapUtil.base64ToBitmap(base64Image);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] imageBytes = baos.toByteArray();
        GlideApp.with(activity)
                .asBitmap()
                .load(imageBytes)
                .error(R.drawable.bg_default)
                .placeholder(R.drawable.bg_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * Left empty, so calling it leaves Glide's memory cache untouched.
     */
    @Override
    public void clearMemoryCache() {
    }

    @Override
    public void onDisplayImage(Context context, ImageView imageView, String url) {
        // Called by NineGridView with a plain Context rather than an Activity; only an error
        // drawable is set, with no placeholder.
        GlideApp.with(context)
                .asBitmap()
                .load(url)
                .error(R.drawable.bg_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * Always returns null, so callers never get a cached bitmap from this loader.
     */
    @Override
    public Bitmap getCacheImage(String url) {
        return null;
    }
}
