/*
 * Process-wide registry of open activities: getAppManager lazily creates one shared instance,
 * addActivity pushes onto its stack, and the two finishActivity methods remove entries and finish
 * them. isEsistActivity scans the same stack for a live activity of a given class. The stack holds
 * strong references, so an activity stays listed until a finishActivity call removes it.
 */
package com.ts.utils;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

/**
 * 检查流程中打开的界面栈，上传完成后用来一并关闭
 */
public class AppManager {

    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    /**
     * synchronized so concurrent first calls still create a single instance.
     */
    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        // Duplicates are allowed; the Activity overload of finishActivity then removes only the
        // first occurrence.
        activityStack.add(activity);
    }

    /**
     * 关闭并移出栈
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            // Removed whether or not it is already finishing, so the stack no longer holds it.
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 关闭该类的所有界面
     */
    public void finishActivity(Class<?> cls) {
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            // Exact class match: subclasses of cls are left alone.
            if (activity.getClass().equals(cls)) {
                // Removing through the iterator avoids the ConcurrentModificationException that
                // removing from the stack during iteration would throw.
                iterator.remove();
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * 栈中是否有该类尚未关闭的界面
     */
    public boolean isEsistActivity(Class<?> cls) {
        for (Activity activity : activityStack) {
            // Entries already finishing or destroyed count as absent, so this can return false
            // while the stack still holds them.
            if (activity.getClass().equals(cls) && !activity.isFinishing() && !activity.isDestroyed()) {
                return true;
            }
        }
        return false;
    }
}
