/*
 * Holds an ordered list of live activities, newest last, shared through one instance; every access
 * is synchronized on it.
 */
package com.fenvonia.extra.activity;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 界面栈管理
 */
public class ActivityStackManager {

    private static final ActivityStackManager INSTANCE = new ActivityStackManager();

    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public synchronized void push(Activity activity) {
        // Remove then add moves a re-pushed activity to the end, keeping it unique.
        activities.remove(activity);
        activities.add(activity);
    }

    public synchronized void remove(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 栈顶界面，没有时返回 null
     */
    public synchronized Activity getActivity() {
        // Walks down from the newest entry and skips ones already finishing, so a closing top
        // screen yields the one below it.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    /**
     * 关闭全部界面，不结束进程
     */
    public synchronized void finishAllActivityWithoutClose() {
        // Finishes from a copy and then clears the list, so remove calls from later onDestroy find
        // nothing to do.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
