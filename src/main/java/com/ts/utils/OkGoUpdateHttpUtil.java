/*
 * Adapts the update library's HttpManager download to OkGo. The file is fetched by GET into
 * path/fileName, and OkGo's progress, success and error callbacks are passed on to the library's
 * FileCallback.
 */
package com.ts.utils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.vector.update_app.HttpManager;

import java.io.File;

/**
 * 描    述：app 更新用的网络请求，走 OkGo
 */
public class OkGoUpdateHttpUtil implements HttpManager {

    @Override
    public void download(String url, String path, String fileName, final FileCallback callback) {
        OkGo.<File>get(url).execute(new com.lzy.okgo.callback.FileCallback(path, fileName) {
            @Override
            public void downloadProgress(Progress progress) {
                // fraction runs from 0 to 1 and totalSize is in bytes.
                callback.onProgress(progress.fraction, progress.totalSize);
            }

            @Override
            public void onSuccess(Response<File> response) {
                callback.onResponse(response.body());
            }

            @Override
            public void onError(Response<File> response) {
                callback.onError(errorMessage(response));
            }
        });
    }

    private static String errorMessage(Response<?> response) {
        Throwable e = response.getException();
        // Falls back to "异常" when there is no exception or it has no message.
        return e != null && e.getMessage() != null ? e.getMessage() : "异常";
    }
}
