/*
 * Stand-in for update-app (com.vector.update_app.service.DownloadService): only its DownloadCallback, the
 * listener UpdateAppManager.download reports to (the download itself runs in UpdateAppManager, no Service).
 */
package com.vector.update_app.service;

import java.io.File;

public class DownloadService {

    public interface DownloadCallback {
        void onStart();

        /** progress is the fraction done (0..1), total the length in bytes. */
        void onProgress(float progress, long total);

        void setMax(long total);

        /** Returning true has UpdateAppManager hand the downloaded file to the system's installer. */
        boolean onFinish(File file);

        void onError(String msg);

        /** Not called here. */
        boolean onInstallAppAndAppOnForeground(File file);
    }
}
