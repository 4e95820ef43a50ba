/*
 * Configures and hands out the picker library's shared ImagePicker instance, attaching a new
 * GlideImageLoader each time it is fetched.
 */
package com.ts.utils.imagepicker;

import com.galbeza.imagepicker.ImagePicker;
import com.galbeza.imagepicker.view.CropImageView;

public class ImagePickerUtil {
    private static ImagePicker imagePicker;

    /**
     * 是否多选
     * 是否裁剪
     * 最多可选张数
     */
    public static void initImagePicker(boolean multiMode, boolean isCrop, int selectLimit) {
        // Called to store the shared instance in the static field that the setters below use; its
        // return value is dropped.
        ImagePickerUtil.getImagePicker();
        imagePicker.setMultiMode(multiMode);
        imagePicker.setCrop(isCrop);
        imagePicker.setSelectLimit(selectLimit);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        imagePicker.setShowCamera(true);
        //是否按矩形区域保存
        imagePicker.setSaveRectangle(true);

        // The crop frame is 800 by 800, while the saved output set below is 1000 by 1000 pixels.
        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);

        //保存文件的宽度。单位像素
        imagePicker.setOutPutX(1000);
        //保存文件的高度。单位像素
        imagePicker.setOutPutY(1000);
    }

    public static ImagePicker getImagePicker() {
        // Each call replaces the picker's loader with a new GlideImageLoader, so any loader set
        // elsewhere is overwritten.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        return imagePicker;
    }
}
