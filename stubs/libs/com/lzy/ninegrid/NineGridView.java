/*
 * Stand-in for ninegridview's NineGridView (com.lzy.ninegrid): here only its ImageLoader interface is
 * used, which the app's GlideImageLoader implements.
 */
package com.lzy.ninegrid;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public class NineGridView {

    public interface ImageLoader {
        void onDisplayImage(Context context, ImageView imageView, String url);

        Bitmap getCacheImage(String url);
    }
}
