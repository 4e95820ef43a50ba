package com.ts.utils;

import android.net.Uri;
import android.webkit.ValueCallback;

/**
 * 网页中选择文件的回调（WebChromeClient 交给界面处理）
 */
public interface WebCall {

    /**
     * Android 5.0 以下
     */
    void fileChose(ValueCallback<Uri> uploadMsg);

    /**
     * Android 5.0 及以上
     */
    void fileChose5(ValueCallback<Uri[]> uploadMsg);
}
