/*
 * Static shortcuts that fetch the shared picker and forward each call to the matching method of
 * its image loader, passing 0 for width and height.
 */
package com.ts.utils.imagepicker;

import android.app.Activity;
import android.widget.ImageView;

import com.galbeza.imagepicker.ImagePicker;

public class ImageLoaderUtil {

    public static void displayImage(Activity activity, String path, ImageView imageView) {
        // getImagePicker also attaches a new GlideImageLoader on every call, so these shortcuts
        // always reach the Glide-based loader.
        ImagePicker imagePicker = ImagePickerUtil.getImagePicker();
        // The zero sizes make no difference, because GlideImageLoader ignores both size arguments.
        imagePicker.getImageLoader().displayImage(activity, path, imageView, 0, 0);
    }

    public static void displayInternetImage(Activity activity, String path, ImageView imageView) {
        ImagePicker imagePicker = ImagePickerUtil.getImagePicker();
        imagePicker.getImageLoader().displayInternetImage(activity, path, imageView, 0, 0);
    }

    public static void displayInternetImage(Activity activity, String path, int resId, ImageView imageView) {
        ImagePicker imagePicker = ImagePickerUtil.getImagePicker();
        imagePicker.getImageLoader().displayInternetImage(activity, path, resId, imageView, 0, 0);
    }

    public static void displayInternetImageWithoutCenterCrop(Activity activity, String path, int resId, ImageView imageView) {
        ImagePicker imagePicker = ImagePickerUtil.getImagePicker();
        imagePicker.getImageLoader().displayInternetImageWithoutCenterCrop(activity, path, resId, imageView, 0, 0);
    }
}
