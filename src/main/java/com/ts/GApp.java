/*
 * Application object that, at start-up, opens a greenDAO session on ts.db and initialises OkGo,
 * exposing itself and the session through statics. It also keeps a list of opened activities. Both
 * statics are set in onCreate and stay null until it runs.
 */
package com.ts;

import android.app.Activity;
import android.app.Application;

import com.lzy.okgo.OkGo;
import com.ts.gen.DaoMaster;
import com.ts.gen.DaoSession;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Application：打开本地数据库 ts.db（greenDAO），初始化网络请求，记录打开的界面
 */
public class GApp extends Application {

    public static final String DB_NAME = "ts.db";

    private static GApp instance;
    private static DaoSession daoSession;

    private final List<Activity> activityList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // DevOpenHelper creates the database if needed; on a schema version change it drops and
        // recreates every table.
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, DB_NAME).getWritableDb()).newSession();
        OkGo.getInstance().init(this);
    }

    public static GApp getInstance() {
        return instance;
    }

    public static DaoSession getDaoInstant() {
        return daoSession;
    }

    /**
     * 记录打开的界面；已关闭的界面在此时移除
     */
    public void addActivity(Activity activity) {
        // Finished activities are pruned only here, so they stay listed until the next add.
        Iterator<Activity> iterator = activityList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isFinishing()) {
                iterator.remove();
            }
        }
        activityList.add(activity);
    }
}
