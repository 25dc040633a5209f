/*
 * Keeps one process-wide stack of the activities that register with it so they can all be finished
 * together; push and pop are called from the activity lifecycle, and popAllActivity is called on
 * logout.
 */
package com.fenvonia.extra;

import android.app.Activity;

import java.util.Stack;

/**
 * 界面管理：退出登录时用它关闭所有界面
 */
public class ActivityManager {

    private static final ActivityManager INSTANCE = new ActivityManager();

    private final Stack<Activity> activityStack = new Stack<>();

    public static ActivityManager getActivityManager() {
        return INSTANCE;
    }

    public synchronized void pushActivity(Activity activity) {
        // Removing first means an activity pushed twice is held once, at the top.
        activityStack.remove(activity);
        activityStack.push(activity);
    }

    public synchronized void popActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public synchronized void popAllActivity() {
        while (!activityStack.isEmpty()) {
            Activity activity = activityStack.pop();
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
