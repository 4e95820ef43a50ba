/*
 * Stand-in for OkGo 3.x (com.lzy.okgo.callback.FileCallback): writes the response body to destDir/fileName
 * on the worker thread and reports downloadProgress on the main thread (at each whole percent, or each
 * 64 KB when the length is unknown).
 */
package com.lzy.okgo.callback;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {

    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    /** Called on the main thread while the file is written. */
    public void downloadProgress(Progress progress) {
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("empty response body");
        }
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // destFileName is used as given, while OkGo takes a name from the response or url when it
        // is empty.
        File file = new File(dir, destFileName);
        Handler mainHandler = new Handler(Looper.getMainLooper());
        long total = body.contentLength();
        long done = 0;
        long reported = -1;
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                // Progress is posted when this step changes, not on OkGo's time interval; with
                // total 200000, after 8192 bytes the step is 4.
                long step = total > 0 ? done * 100 / total : done / 65536;
                if (step != reported) {
                    reported = step;
                    postProgress(mainHandler, done, total);
                }
            }
            out.flush();
        } finally {
            out.close();
            in.close();
        }
        if (total <= 0) {
            postProgress(mainHandler, done, done);
        }
        return file;
    }

    private void postProgress(Handler mainHandler, long current, long total) {
        final Progress progress = new Progress();
        progress.totalSize = total;
        progress.fraction = total > 0 ? (float) current / total : 0f;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                downloadProgress(progress);
            }
        });
    }
}
