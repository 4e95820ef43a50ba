/*
 * Adds nothing of its own: it passes the type, the activity and the error-dialog flag straight to
 * DialogCallback.
 */
package com.ts.callback;

import android.app.Activity;

/**
 * 描    述：有弹出框的通知，返回 org.json 的 JSONObject（转换见 JsonCallback）
 */
public abstract class JsonDialogCallback<T> extends DialogCallback<T> {

    public JsonDialogCallback(Class<T> type, Activity activity, boolean isErrorShowDialog) {
        super(type, activity, isErrorShowDialog);
    }
}
