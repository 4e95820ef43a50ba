/*
 * Keeps at most one horizontal progress dialog in a static field. Showing a new one first
 * dismisses the old one, setProgress updates it while it exists and does nothing otherwise, and
 * cancel dismisses it and forgets it. The user cannot cancel the dialog, so only cancel closes it.
 */
package com.ts.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 描    述：水平进度条对话框（0-100）
 */
public class HProgressDialogUtils {

    private static ProgressDialog sHorizontalProgressDialog;

    private HProgressDialogUtils() {
    }

    /**
     * @param isShowSize 是否显示 "进度/最大值" 的数字
     */
    public static void showHorizontalProgressDialog(Context context, String msg, boolean isShowSize) {
        cancel();
        sHorizontalProgressDialog = new ProgressDialog(context);
        sHorizontalProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        sHorizontalProgressDialog.setCanceledOnTouchOutside(false);
        sHorizontalProgressDialog.setCancelable(false);
        // With the maximum at 100, setProgress takes a percentage: 45 fills 45% of the bar.
        sHorizontalProgressDialog.setMax(100);
        if (!isShowSize) {
            sHorizontalProgressDialog.setProgressNumberFormat(null);
        }
        sHorizontalProgressDialog.setMessage(msg);
        sHorizontalProgressDialog.show();
    }

    public static void setProgress(int current) {
        if (sHorizontalProgressDialog != null) {
            sHorizontalProgressDialog.setProgress(current);
        }
    }

    public static void cancel() {
        if (sHorizontalProgressDialog != null) {
            sHorizontalProgressDialog.dismiss();
            sHorizontalProgressDialog = null;
        }
    }
}
