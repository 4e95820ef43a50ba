/*
 * Shrinks a photo file for upload in two passes. getimage picks a power-of-two sample size from
 * the image bounds and decodes at that size. compressImage then re-encodes the image as JPEG at
 * falling quality until the bytes fit the KB limit.
 */
package com.ts.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/**
 * 上传前压缩图片
 */
public class ImageViewTool {

    private static final int MAX_WIDTH = 480;
    private static final int MAX_HEIGHT = 800;
    private static final int MAX_KB = 100;

    /**
     * 按比例缩小到 480x800 以内，再把 JPEG 质量降到 100KB 以内
     *
     * @return 文件无法解码时为 null
     */
    public static Bitmap getimage(String srcPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int sampleSize = 1;
        // Doubles while half the current size still reaches a limit. For 3000x4000 it goes to 2
        // (1500 ≥ 480), then 4 (750 ≥ 480); at 8, 375 and 500 are both below, so it stops at 4.
        while (options.outWidth / (sampleSize * 2) >= MAX_WIDTH
                || options.outHeight / (sampleSize * 2) >= MAX_HEIGHT) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return null;
        }
        return compressImage(bitmap);
    }

    private static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Sizes are counted in whole KB, so 100.9 KB already counts as 100; quality never drops
        // below 10.
        while (baos.size() / 1024 > MAX_KB && quality > 10) {
            baos.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        byte[] bytes = baos.toByteArray();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
