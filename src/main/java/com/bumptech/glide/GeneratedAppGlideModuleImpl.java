/*
 * Hands Glide's setup to the app's GlideImageLoader module and gives Glide a factory that builds
 * every request manager as a GlideRequests. Glide makes one instance of this class and calls
 * applyOptions while it builds itself, then registerComponents once it exists. The three
 * delegating overrides all forward to the same module object created in the constructor.
 */
package com.bumptech.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.ts.utils.imagepicker.GlideImageLoader;
import com.ts.utils.imagepicker.GlideRequests;

import java.util.Collections;
import java.util.Set;

/**
 * The app's module, which Glide looks up by this class name when it starts. It passes Glide's
 * setup on to the app's GlideImageLoader and makes every request manager a GlideRequests, which
 * GlideApp.with(...) relies on.
 */
@SuppressWarnings("deprecation")
public final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * The single app module that applyOptions, registerComponents and isManifestParsingEnabled all
     * forward to, so options and components come from one instance.
     */
    private final GlideImageLoader appGlideModule;

    public GeneratedAppGlideModuleImpl() {
        appGlideModule = new GlideImageLoader();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide,
                                   @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // No manifest-declared module is excluded by class; isManifestParsingEnabled above decides
        // whether the manifest is read at all.
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // Each build call wraps the same four arguments a plain RequestManager would get in a
        // GlideRequests.
        return new RequestManagerRetriever.RequestManagerFactory() {
            @NonNull
            @Override
            public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                                        @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
                return new GlideRequests(glide, lifecycle, treeNode, context);
            }
        };
    }
}
