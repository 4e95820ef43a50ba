package com.galbeza.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

/**
 * Loads pictures into ImageViews for the picker and the app. width and height are the wanted
 * size in pixels, 0 when the caller leaves it to the view.
 */
public interface ImageLoader {

    /** path is a local file path or a URL. */
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void displayInternetImage(Activity activity, String path, ImageView imageView, int width, int height);

    /** resId is shown while loading and when loading fails. */
    void displayInternetImage(Activity activity, String path, int resId, ImageView imageView, int width, int height);

    void displayInternetImageWithoutCenterCrop(Activity activity, String path, int resId, ImageView imageView, int width, int height);

    void displayLocalImage(Activity activity, int resId, ImageView imageView, int width, int height);

    /** base64Image is the picture's bytes in Base64. */
    void displayBitmapImage(Activity activity, String base64Image, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
