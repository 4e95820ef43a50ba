/*
 * Shows a progress dialog while a JSON request runs and a short network-failure toast on error.
 * The dialog opens in onStart and closes in onFinish, so both must run for each request.
 */
package com.ts.callback;

import android.app.Activity;
import android.widget.Toast;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ts.utils.ProgressHelper;

/**
 * 描    述：有弹出框的通知
 */
public abstract class DialogCallback<T> extends JsonCallback<T> {

    private ProgressHelper progressHelper;
    private Activity mActivity;

    public DialogCallback(Class<T> type, Activity activity, boolean isErrorShowDialog) {
        super(type);
        mActivity = activity;
        // One helper is built per callback, so each callback instance owns its own dialog.
        progressHelper= new ProgressHelper(mActivity);
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        progressHelper.showProgressDialog("");
    }

    @Override
    public void onError(Response<T> response) {
        super.onError(response);
        Toast.makeText(mActivity, "网络不给力", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFinish() {
        progressHelper.dismissProgressDialog();
    }
}
