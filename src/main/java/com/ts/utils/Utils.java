/*
 * Shows a long toast with the app database's path and its size in whole KB, or the path alone when
 * the file does not exist yet.
 */
package com.ts.utils;

import android.content.Context;
import android.widget.Toast;

import com.ts.GApp;

import java.io.File;

/**
 * 调试信息
 */
public class Utils {

    /**
     * 提示本地数据库文件的位置和大小
     */
    public static void showDebugDBAddressLogToast(Context context) {
        File db = context.getDatabasePath(GApp.DB_NAME);
        String text = db.exists()
                ? "本地数据库：" + db.getAbsolutePath() + "（" + db.length() / 1024 + "KB）"
                : "本地数据库尚未创建：" + db.getAbsolutePath();
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
