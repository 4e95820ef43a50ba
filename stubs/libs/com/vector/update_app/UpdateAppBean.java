/*
 * Stand-in for update-app (com.vector.update_app.UpdateAppBean): where the apk comes from, where it goes,
 * and the HttpManager that fetches it.
 */
package com.vector.update_app;

public class UpdateAppBean {

    private String apkFileUrl;
    private String targetPath;
    private HttpManager httpManager;

    public String getApkFileUrl() {
        return apkFileUrl;
    }

    public UpdateAppBean setApkFileUrl(String apkFileUrl) {
        this.apkFileUrl = apkFileUrl;
        return this;
    }

    public String getTargetPath() {
        return targetPath;
    }

    public UpdateAppBean setTargetPath(String targetPath) {
        this.targetPath = targetPath;
        return this;
    }

    public HttpManager getHttpManager() {
        return httpManager;
    }

    public UpdateAppBean setHttpManager(HttpManager httpManager) {
        this.httpManager = httpManager;
        return this;
    }
}
