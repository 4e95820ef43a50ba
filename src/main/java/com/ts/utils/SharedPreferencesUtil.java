/*
 * Thin typed wrapper over one private SharedPreferences file; reads take a default for missing
 * keys, and saves go through apply().
 */
package com.ts.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用设置（服务器地址、上次登录的用户名、本地登录校验用的密码散列、下载方式），保存在 SharedPreferences "ts_config" 中
 */
public class SharedPreferencesUtil {

    public static final String FILE_NAME = "ts_config";

    private SharedPreferences sp;

    public SharedPreferencesUtil(Context context) {
        // Using the application Context means no Activity is kept alive.
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void saveString(String key, String value) {
        // apply() writes to disk in the background; a later read here already sees the value.
        sp.edit().putString(key, value).apply();
    }

    public void saveInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }
}
