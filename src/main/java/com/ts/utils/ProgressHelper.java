/*
 * Shows a loading dialog for one Activity, creating it once and reusing it, so repeated calls only
 * change its message.
 */
package com.ts.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.text.TextUtils;

/**
 * 加载中的进度框，同一时间只显示一个
 */
public class ProgressHelper {

    private Activity mActivity;
    private ProgressDialog mProgressDialog;

    public ProgressHelper(Activity activity) {
        mActivity = activity;
    }

    /**
     * @param message 为空时显示"加载中..."
     */
    public void showProgressDialog(String message) {
        // A finishing Activity cannot show a new window, so the call is skipped.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(mActivity);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.setMessage(TextUtils.isEmpty(message) ? "加载中..." : message);
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        // Skips dismissing once the Activity is destroyed, since its window is already gone.
        if (mProgressDialog != null && mProgressDialog.isShowing() && !mActivity.isDestroyed()) {
            mProgressDialog.dismiss();
        }
    }
}
