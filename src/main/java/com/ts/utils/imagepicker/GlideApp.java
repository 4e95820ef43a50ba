package com.ts.utils.imagepicker;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * Entry point to Glide that hands back GlideRequests. The casts hold because Glide builds its
 * request managers through GeneratedAppGlideModuleImpl's factory, which makes GlideRequests.
 */
public final class GlideApp {
    private GlideApp() {
    }

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        return (GlideRequests) Glide.with(context);
    }

    @NonNull
    public static GlideRequests with(@NonNull Activity activity) {
        return (GlideRequests) Glide.with(activity);
    }
}
