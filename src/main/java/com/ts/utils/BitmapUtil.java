/*
 * Converts between images and Base64 text. base64ToBitmap drops an optional data-URI prefix,
 * decodes the Base64 and then decodes the image bytes. encodeBase64File reads a whole file into
 * memory and encodes it as a single line. Failures come back as null or "" instead of as
 * exceptions.
 */
package com.ts.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片与 Base64 文本的转换
 */
public class BitmapUtil {

    /**
     * Base64 文本（可带 "data:image/...;base64," 前缀）解码为图片
     *
     * @return 无法解码时为 null
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        String data = base64Data;
        // Everything up to and including the first "base64," is dropped, so
        // "data:image/png;base64,AAAA" becomes "AAAA"; text without that marker passes through
        // unchanged.
        int comma = data.indexOf("base64,");
        if (comma >= 0) {
            data = data.substring(comma + "base64,".length());
        }
        try {
            // Base64.decode throws IllegalArgumentException on malformed input, which is caught
            // below; bytes that decode but are not an image make decodeByteArray return null
            // instead.
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * 读取文件并编码为一行 Base64 文本（不换行），用于上传照片、签名
     *
     * @return 文件读不到时为 ""
     */
    public static String encodeBase64File(String path) {
        if (path == null || path.length() == 0) {
            return "";
        }
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            // Copies in 8 KB chunks until read returns -1, so the whole file sits in memory before
            // it is encoded.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
