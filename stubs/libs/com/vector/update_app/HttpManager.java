/*
 * Stand-in for update-app (com.vector.update_app.HttpManager): the HTTP the update code goes through,
 * supplied by the app (OkGoUpdateHttpUtil).
 */
package com.vector.update_app;

import java.io.File;

public interface HttpManager {

    /** Downloads url into path/fileName; the callbacks come on the main thread. */
    void download(String url, String path, String fileName, FileCallback callback);

    interface FileCallback {
        /** progress is the fraction done (0..1), total the length in bytes (-1 when unknown). */
        void onProgress(float progress, long total);

        void onResponse(File file);

        void onError(String error);
    }
}
