/*
 * Shared helpers for activities: toasts, a progress dialog, hiding the soft keyboard, writing an
 * upload log row and reading the app's version. The progress helper is created on the first
 * showProgressDialog and reused after that, and hideProgressDialog does nothing if no dialog was
 * ever shown. Both version getters go through getPackageInfo, which maps a failed lookup to null
 * and from there to "" or 0.
 */
package com.ts.base;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.ts.GApp;
import com.ts.model.UpLoadLog;
import com.ts.utils.ProgressHelper;

/**
 * 界面基类：提示、进度框、隐藏键盘、上传日志、版本信息
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Stays null until the first showProgressDialog call.
     */
    private ProgressHelper progressHelper;

    public void showShortToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showLongToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    /**
     * @param message 为 null 或空时显示"加载中..."
     */
    public void showProgressDialog(String message) {
        // Created once per activity and reused by every later call.
        if (progressHelper == null) {
            progressHelper = new ProgressHelper(this);
        }
        progressHelper.showProgressDialog(message);
    }

    public void hideProgressDialog() {
        // The guard lets hideProgressDialog be called before any dialog was shown.
        if (progressHelper != null) {
            progressHelper.dismissProgressDialog();
        }
    }

    public void hideKeyboard() {
        View view = getCurrentFocus();
        // With no focused view the decor view is used, since its window token still belongs to
        // this window.
        if (view == null) {
            view = getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, in which case nothing is hidden.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 上传成功后记一条上传日志（UP_LOAD_LOG）
     */
    public void insertUpLoadLog(UpLoadLog upLoadLog) {
        // The row is written through the greenDAO session's UpLoadLogDao, the same DAO that
        // UpLoadLogActivity reads from.
        GApp.getDaoInstant().getUpLoadLogDao().insert(upLoadLog);
    }

    public String getVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null ? "" : info.versionName;
    }

    public int getVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }

    private PackageInfo getPackageInfo() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
